/*
 * Builds a Material text style during composition. It starts from subtitle1 of the current
 * Typography, recolours it with a Colors variant, takes the font size from body2 and sets a fixed
 * font weight. The int code picks the variant, and the two static instances hold codes 0 and 1.
 * Color and font size are inline-class values, so their mangled getters and TextStyle's copy are
 * reached through invokeMangled, which wraps any reflective failure in IllegalStateException.
 */
package app.meeting.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.font.FontWeight;

public final class TextStyleFactory implements Function2 {
    /**
     * Code 0 selects the secondaryVariant branch with Normal weight. Code 1, like any code other
     * than 0, takes the default branch.
     */
    public static final TextStyleFactory titleStyle = new TextStyleFactory(0);
    public static final TextStyleFactory subtitleStyle = new TextStyleFactory(1);

    public final int reduce;
    public TextStyleFactory(int reduce) {
        this.reduce = reduce;
    }

    @Override
    public Object invoke(Object compose, Object value) {
        switch (this.reduce) {
            case 0:
                Composer composer = (Composer) compose;
                ((Number) value).intValue();
                Composer composerImpl = composer;
                // Both branches open with startReplaceGroup and a branch-specific key and close
                // with endReplaceGroup before returning. Keep that pairing if a branch gains an
                // early exit.
                composerImpl.startReplaceGroup(1611875503);

                // Typography is read from this local twice: once for subtitle1 and once for
                // body2's font size.
                ProvidableCompositionLocal local13 = TypographyKt.getLocalTypography();
                TextStyle base13 = ((Typography) composerImpl.consume(local13)).getSubtitle1();
                // The branches differ only in the key, the color getter (secondaryVariant versus
                // primaryVariant) and the font weight (Normal versus Medium).
                long alpha13 = (Long) invokeMangled(composerImpl.consume(ColorsKt.getLocalColors()), Colors.class, "getSecondaryVariant-0d7_KjU");
                FontWeight normal = FontWeight.Companion.getNormal();
                // copy$default is static and takes the style as its first argument, so the target
                // is null. The color and font size come back boxed from reflection and are unboxed
                // again when passed in.
                TextStyle titleStyle = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", base13, alpha13,
                        invokeMangled(((Typography) composerImpl.consume(local13)).getBody2(), TextStyle.class, "getFontSize-XSAIIZE"),
                        normal, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null);
                // This closes the group opened above before returning. Without it, the composer's
                // group stack would be left unbalanced.
                composerImpl.endReplaceGroup();
                return titleStyle;

            // Every code other than 0 lands here, including subtitleStyle's 1.
            default:
                Composer composer2 = (Composer) compose;
                ((Number) value).intValue();
                Composer composer3 = composer2;
                composer3.startReplaceGroup(1685925327);

                ProvidableCompositionLocal local = TypographyKt.getLocalTypography();
                TextStyle base45 = ((Typography) composer3.consume(local)).getSubtitle1();
                long alpha45 = (Long) invokeMangled(composer3.consume(ColorsKt.getLocalColors()), Colors.class, "getPrimaryVariant-0d7_KjU");
                FontWeight medium = FontWeight.Companion.getMedium();
                TextStyle captionStyle = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default",
                        base45, alpha45,
                        invokeMangled(((Typography) composer3.consume(local)).getBody2(), TextStyle.class, "getFontSize-XSAIIZE"),
                        medium, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208, null
                );
                composer3.endReplaceGroup();
                return captionStyle;
        }
    }

    // Kotlin mangles members whose signature has an inline class (Color, TextUnit), so Java cannot
    // name them and reaches them reflectively.
    private static Object invokeMangled(Object target, Class<?> owner, String name, Object... args) {
        try {
            // getMethods lists only public methods, in no fixed order. The first method whose name
            // and parameter count match is called, so overloads that share both cannot be told
            // apart.
            for (java.lang.reflect.Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    // An exception thrown inside the called method arrives as
                    // InvocationTargetException and is rethrown as IllegalStateException.
                    return method.invoke(target, args);
                }
            }
            // Reached when no public method matches. The exception is caught just below and
            // wrapped like the others.
            throw new NoSuchMethodException(owner.getName() + "." + name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
