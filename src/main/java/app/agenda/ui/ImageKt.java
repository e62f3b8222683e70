package app.agenda.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material.ContentColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.PainterModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

public abstract class ImageKt {
    /**
     * i carries the changed flags and i2 the default flags. Bit 4 of i2 means the modifier was
     * omitted and falls back to Modifier.Companion.
     */
    public static final void DrawImage(Painter painter, String str, Modifier modifier, long j, Composer composer, int i, int i2) {
        Composer composerImpl = composer.startRestartGroup(-1142959010);
        int i3 = (composerImpl.changedInstance(painter) ? 4 : 2) | i;
        int i6 = i2 & 4;
        Modifier modifier2 = modifier;
        // An omitted modifier marks its slot with 384, so it is never compared.
        if (i6 != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composerImpl.changed(j) ? 2048 : 1024;
        }
        if ((i3 & 1171) != 1170 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            Modifier sizeModifier = Modifier.Companion;
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else if (i6 != 0) {
                modifier2 = sizeModifier;
            }
            composerImpl.endDefaults();
            // The tint filter is rebuilt when the tint changed or nothing has been remembered yet
            boolean tintChanged = (((i3 & 7168) ^ 3072) > 2048 && composerImpl.changed(j)) || (i3 & 3072) == 2048;
            Object objK = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (tintChanged || objK == empty) {
                // A tint equal to Color.Unspecified gives a null filter, so the painter draws
                // untinted. Otherwise it is ColorFilter.tint(j, BlendMode.SrcIn (5)).
                if (j == ColorKt.UnspecifiedColor) {
                    objK = null;
                } else {
                    objK = invokeMangled(ColorFilter.Companion, ColorFilter.Companion.class, "tint-xETnrds", j, 5);
                }
                composerImpl.updateRememberedValue(objK);
            }
            ColorFilter colorFilter = (ColorFilter) objK;
            Modifier semanticsModifier;
            if (str != null) {
                composerImpl.startReplaceGroup(609231686);
                boolean strChanged = composerImpl.changed(str);
                Object objK2 = composerImpl.rememberedValue();
                if (strChanged || objK2 == empty) {
                    // Sets contentDescription = str and role = Role.Image.
                    objK2 = new DispatchLambda(str, 0);
                    composerImpl.updateRememberedValue(objK2);
                }
                semanticsModifier = SemanticsModifierKt.semantics(sizeModifier, false, (Function1) objK2);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(609390468);
                composerImpl.endReplaceGroup();
                semanticsModifier = sizeModifier;
            }
            // Painters without a usable intrinsic size get the default size (Size.Unspecified is
            // 9205357640488583168L).
            if ((Long) invokeMangled(painter, Painter.class, "getIntrinsicSize-NH-jbRc") != 9205357640488583168L) {
                long intrinsicSize = (Long) invokeMangled(painter, Painter.class, "getIntrinsicSize-NH-jbRc");
                // A size that passes the check falls back only when both width and height are
                // infinite; one finite side keeps the caller's size.
                if (Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize >> 32))) && Float.isInfinite(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)))) {
                    sizeModifier = DefaultPadding;
                }
            } else {
                sizeModifier = DefaultPadding;
            }
            // The fallback size is applied after the caller's modifier, and the semantics modifier
            // is appended last.
            // paint's omitted arguments take their defaults: sizeToIntrinsics true, Center, alpha 1.
            BoxKt.Box(PainterModifierKt.paint(modifier2.then(sizeModifier), painter, true, Alignment.Companion.getCenter(), ContentScale.Companion.getFit(), 1.0f, colorFilter).then(semanticsModifier), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The replay receives the resolved modifier2, while i2 still carries bit 4.
            recomposeScope.updateScope(new TextContentLambda(painter, str, modifier2, j, i, i2));
        }
    }

    /**
     * Bits 4 and 8 of i2 default the modifier and the tint. The default tint is the content color
     * with the alpha read from LocalContentAlpha.
     */
    public static final void DrawPainter(ImageVector imageVector, String str, Modifier modifier, long tint, Composer composer, int i, int i2) {
        if ((i2 & 4) != 0) {
            modifier = Modifier.Companion;
        }
        if ((i2 & 8) != 0) {
            ProvidableCompositionLocal contentColorLocal = ContentColorKt.getLocalContentColor();
            Composer composerImpl = composer;
            long contentColor = (Long) invokeMangled(composerImpl.consume(contentColorLocal), Color.class, "unbox-impl");
            tint = (Long) invokeMangled(null, Color.class, "copy-wmQWz5c$default", contentColor, ((Number) composerImpl.consume(ContentAlphaKt.getLocalContentAlpha())).floatValue(), 0.0f, 0.0f, 0.0f, 14, null);
        }
        // i2 is passed as 0 because both defaults are already resolved above. Only the modifier
        // and tint bits (896 and 7168) of i are kept, with the description bits (112), plus 8.
        DrawImage(VectorPainterKt.rememberVectorPainter(imageVector, composer, 0), str, modifier, tint, composer, (i & 112) | 8 | (i & 896) | (i & 7168), 0);
    }

    /**
     * This replaces the painter's own size when that size fails the check in DrawImage.
     */
    public static final Modifier DefaultPadding = (Modifier) invokeMangled(null, SizeKt.class, "size-3ABfNKs", Modifier.Companion, 24.0f);

    // Kotlin mangles members whose signature has an inline class (Color, Dp, Size...), so Java
    // cannot name them and reaches them reflectively.
    private static Object invokeMangled(Object target, Class<?> owner, String name, Object... args) {
        try {
            for (java.lang.reflect.Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(owner.getName() + "." + name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

