/*
 * Produces a TextStyle from the current Material theme. invoke reads LocalTypography and
 * LocalColors from the Composer it is passed, starts from subtitle1, and swaps in a theme color,
 * body2's font size and a fixed weight. Members whose Kotlin names are mangled are reached through
 * invokeMangled, so a missing or renamed member shows up as an IllegalStateException during
 * composition.
 */
package app.meeting;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function2;

/**
 * Default is kind 0 and Compact is kind 1. The two differ only in the color accessor
 * (secondaryVariant versus primaryVariant), the FontWeight value and the group key.
 */
public final class TextStyleProvider implements Function2 {
    /**
     * These are shared instances. kind is the only state, so both can be reused across
     * compositions.
     */
    public static final TextStyleProvider Default = new TextStyleProvider(0);
    public static final TextStyleProvider Compact = new TextStyleProvider(1);
    public final int kind;

    public TextStyleProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl = composer;
                // Each startReplaceGroup call here is paired with endReplaceGroup before the style is returned, so both
                // branches leave the composer balanced.
                composerImpl.startReplaceGroup(-1523583017);
                // The typography local is consumed twice, once for subtitle1 and once for body2,
                // and both reads happen inside the replace group.
                ProvidableCompositionLocal compositionLocal = TypographyKt.getLocalTypography();
                // The result is subtitle1 recolored with secondaryVariant, resized to body2's font
                // size and set to Normal weight. The trailing mask and null follow Kotlin's
                // $default convention for the arguments left at their defaults.
                TextStyle textStyleA = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", ((Typography) composerImpl.consume(compositionLocal)).getSubtitle1(), invokeMangled(composerImpl.consume(ColorsKt.getLocalColors()), Colors.class, "getSecondaryVariant-0d7_KjU"), invokeMangled(((Typography) composerImpl.consume(compositionLocal)).getBody2(), TextStyle.class, "getFontSize-XSAIIZE"), FontWeight.Companion.getNormal(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
                composerImpl.endReplaceGroup();
                return textStyleA;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl2 = composer2;
                composerImpl2.startReplaceGroup(-1613750025);
                ProvidableCompositionLocal compositionLocal2 = TypographyKt.getLocalTypography();
                // Uses the same recipe as kind 0, but with primaryVariant and Medium weight.
                TextStyle textStyleA2 = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", ((Typography) composerImpl2.consume(compositionLocal2)).getSubtitle1(), invokeMangled(composerImpl2.consume(ColorsKt.getLocalColors()), Colors.class, "getPrimaryVariant-0d7_KjU"), invokeMangled(((Typography) composerImpl2.consume(compositionLocal2)).getBody2(), TextStyle.class, "getFontSize-XSAIIZE"), FontWeight.Companion.getMedium(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
                composerImpl2.endReplaceGroup();
                return textStyleA2;
        }
    }

    // Kotlin mangles members whose signature has an inline class (Color, TextUnit), so Java cannot
    // name them and reaches them reflectively.
    private static Object invokeMangled(Object target, Class<?> owner, String name, Object... args) {
        try {
            // Matches by name and argument count only and takes the first hit in getMethods order.
            // target is null for static calls.
            for (java.lang.reflect.Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(owner.getName() + "." + name);
        } catch (ReflectiveOperationException e) {
            // Any lookup or invocation failure, including the NoSuchMethodException above, is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
