/*
 * Builds a Compose TextStyle from the ambient Material theme, with kind choosing between two
 * variants. Each call opens a replace group on the composer and reads LocalTypography and
 * LocalColors. It starts from subtitle1, takes its color from the theme and its font size from
 * body2, sets a font weight, then closes the group and returns the copy. Kotlin members whose
 * signatures use inline classes are reached through invokeMangled, which looks them up by name and
 * argument count.
 */
package app.meeting4;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Compose lambdas for typography
 */
public final class MeetingTextStyleProvider implements Function2 {
    /**
     * Shared instances. TITLE takes the case 0 branch, and SUBTITLE takes the default branch, as
     * does any kind other than 0.
     */
    public static final MeetingTextStyleProvider TITLE = new MeetingTextStyleProvider(0);
    public static final MeetingTextStyleProvider SUBTITLE = new MeetingTextStyleProvider(1);

    public final int kind;

    public MeetingTextStyleProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The two branches differ only in the key passed to startReplaceGroup, the color getter
        // (onBackground or onPrimary) and the font weight (Normal or Medium). Keep each new read
        // between the startReplaceGroup call and endReplaceGroup.
        switch (kind) {
            case 0: {
                // The casts throw if the composer is not a Composer, or if the second argument is
                // null or not a Number.
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();

                Composer composerImpl = composer;
                // This key identifies the group in the composition and differs from the default
                // branch's key, so the composer can tell the two variants apart.
                composerImpl.startReplaceGroup(1788115973);
                ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                TextStyle baseStyle = ((Typography) composerImpl.consume(typographyLocal)).getSubtitle1();
                // Method.invoke boxes the primitive color value it returns, hence the cast to Long
                // before unboxing.
                long color = (Long) invokeMangled(composerImpl.consume(ColorsKt.getLocalColors()), Colors.class, "getOnBackground-0d7_KjU");
                FontWeight fontWeight = FontWeight.Companion.getNormal();
                long fontSize = (Long) invokeMangled(((Typography) composerImpl.consume(typographyLocal)).getBody2(), TextStyle.class, "getFontSize-XSAIIZE");
                // copy-p1EtxEg$default is static, so target is null. Its 27 arguments are the
                // receiver style, 24 parameter slots, an int mask and a trailing null. The mask
                // 16777208 is 0xFFFFF8: bits 0 to 2 are clear, so only color, fontSize and
                // fontWeight take effect, and bits 3 to 23 are set, so the other 21 slots keep
                // baseStyle's values.
                TextStyle result = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", baseStyle, color, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
                // Closing the group before returning keeps start and end calls balanced.
                composerImpl.endReplaceGroup();
                return result;
            }
            // Reached by SUBTITLE and by any kind other than 0.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();

                Composer composerImpl = composer;
                composerImpl.startReplaceGroup(-64447195);
                ProvidableCompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                TextStyle baseStyle = ((Typography) composerImpl.consume(typographyLocal)).getSubtitle1();
                long color = (Long) invokeMangled(composerImpl.consume(ColorsKt.getLocalColors()), Colors.class, "getOnPrimary-0d7_KjU");
                FontWeight fontWeight = FontWeight.Companion.getMedium();
                long fontSize = (Long) invokeMangled(((Typography) composerImpl.consume(typographyLocal)).getBody2(), TextStyle.class, "getFontSize-XSAIIZE");
                TextStyle result = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", baseStyle, color, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
                composerImpl.endReplaceGroup();
                return result;
            }
        }
    }

    // Kotlin mangles members whose signature has an inline class (Color, TextUnit), so Java cannot
    // name them and reaches them reflectively.
    private static Object invokeMangled(Object target, Class<?> owner, String name, Object... args) {
        try {
            // Matches only on name and argument count, not on parameter types. The first public
            // method that getMethods yields with that name and argument count is invoked, and
            // boxed arguments are unboxed to its primitive parameters.
            for (java.lang.reflect.Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(owner.getName() + "." + name);
        } catch (ReflectiveOperationException e) {
            // A missing method, and an exception thrown inside the called method (wrapped as
            // InvocationTargetException), both surface here as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
