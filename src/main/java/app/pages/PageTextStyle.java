/*
 * Supplies nine Compose text-style factories. Each is a Function2 that takes a Composer and an Int
 * and returns a Light-weight copy of the subtitle1 TextStyle. The static instances differ only in
 * index, which invoke switches on to pick a replace-group key, a typography source and a colour.
 * The TextStyle copy and the Color.White getter are called through invokeMangled, which finds a
 * public method by name and argument count.
 */
package app.pages;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.font.FontWeight;

import app.chat.spacing.DaoHolder;

public final class PageTextStyle implements Function2 {
    /**
     * The field names do not select a typography slot; every instance starts from subtitle1.
     * bodyStyle, for example, has index 3 and so takes the LocalTypography and white recipe.
     */
    public static final PageTextStyle bodyStyle;
    public static final PageTextStyle buttonStyle;
    public static final PageTextStyle captionStyle;
    public static final PageTextStyle defaultStyle;
    public static final PageTextStyle headerStyle;
    public static final PageTextStyle labelStyle;
    public static final PageTextStyle overlineStyle;
    public static final PageTextStyle subtitleStyle;
    public static final PageTextStyle titleStyle;
    /**
     * Chooses the switch branch: 0 to 7 each have a case, and 8 or any other value uses the
     * default branch.
     */
    public final int index;

    static {
        // Indices run from 0 to 8 in this order. headerStyle's 8 has no case of its own and takes
        // the default branch.
        defaultStyle = new PageTextStyle(0);
        titleStyle = new PageTextStyle(1);
        subtitleStyle = new PageTextStyle(2);
        bodyStyle = new PageTextStyle(3);
        captionStyle = new PageTextStyle(4);
        labelStyle = new PageTextStyle(5);
        buttonStyle = new PageTextStyle(6);
        overlineStyle = new PageTextStyle(7);
        headerStyle = new PageTextStyle(8);
    }

    /**
     * The constructor accepts any int; a value outside 0 to 8 behaves like 8.
     */
    public PageTextStyle(int i) {
        this.index = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Two recipes alternate. Indices 0, 2, 4, 6 and 7 use MaterialTheme.typography.subtitle1
        // with the DaoHolder color. Indices 1, 3, 5 and default use the Typography read from
        // LocalTypography with the fixed Color.White. All of them use FontWeight.Light.
        switch (this.index) {
            case 0: {
                // obj must be a Composer, or the cast below throws. obj2 must be a non-null
                // Number; it is read only to check it.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl = composer;
                // Every branch pairs startReplaceGroup, called with its own constant, with
                // endReplaceGroup before returning. An added early return must still reach it.
                composerImpl.startReplaceGroup(995729366);
                // The typography is read through the composer, so the read has to happen between
                // the start and end of the group.
                TextStyle baseStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 6).getSubtitle1();
                FontWeight fontWeight = FontWeight.Companion.getLight();
                // 27 arguments follow the method name, and their count and order must stay fixed
                // because invokeMangled matches only by name and parameter count. The first is the
                // base style, then the colour and the font weight; the null and 0 slots are filled
                // in according to the int near the end.
                TextStyle style = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", baseStyle, DaoHolder.current(composerImpl).color, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
                composerImpl.endReplaceGroup();
                return style;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl = composer;
                composerImpl.startReplaceGroup(179882223);
                // Reads the LocalTypography composition local directly through consume instead of
                // through MaterialTheme. The cast throws if that local holds something other than
                // a Typography.
                TextStyle baseStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getSubtitle1();
                FontWeight fontWeight = FontWeight.Companion.getLight();
                // The inner call fetches Color.White by calling the no-argument getter on the
                // Color.Companion instance; its boxed result becomes the colour slot of the copy.
                TextStyle style = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", baseStyle, invokeMangled(Color.Companion, Color.Companion.class, "getWhite-0d7_KjU"), 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
                composerImpl.endReplaceGroup();
                return style;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl = composer;
                // Same recipe as case 0; only the key passed to startReplaceGroup differs.
                composerImpl.startReplaceGroup(2127612656);
                TextStyle baseStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 6).getSubtitle1();
                FontWeight fontWeight = FontWeight.Companion.getLight();
                TextStyle style = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", baseStyle, DaoHolder.current(composerImpl).color, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
                composerImpl.endReplaceGroup();
                return style;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl = composer;
                // Same recipe as case 1, with its own group key.
                composerImpl.startReplaceGroup(-219624207);
                TextStyle baseStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getSubtitle1();
                FontWeight fontWeight = FontWeight.Companion.getLight();
                TextStyle style = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", baseStyle, invokeMangled(Color.Companion, Color.Companion.class, "getWhite-0d7_KjU"), 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
                composerImpl.endReplaceGroup();
                return style;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl = composer;
                // Same recipe as case 0, with its own group key.
                composerImpl.startReplaceGroup(680095377);
                TextStyle baseStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 6).getSubtitle1();
                FontWeight fontWeight = FontWeight.Companion.getLight();
                TextStyle style = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", baseStyle, DaoHolder.current(composerImpl).color, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
                composerImpl.endReplaceGroup();
                return style;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl = composer;
                // Same recipe as case 1, with its own group key.
                composerImpl.startReplaceGroup(1851304048);
                TextStyle baseStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getSubtitle1();
                FontWeight fontWeight = FontWeight.Companion.getLight();
                TextStyle style = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", baseStyle, invokeMangled(Color.Companion, Color.Companion.class, "getWhite-0d7_KjU"), 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
                composerImpl.endReplaceGroup();
                return style;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl = composer;
                // Same recipe as case 0, with its own group key.
                composerImpl.startReplaceGroup(242872974);
                TextStyle baseStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 6).getSubtitle1();
                FontWeight fontWeight = FontWeight.Companion.getLight();
                TextStyle style = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", baseStyle, DaoHolder.current(composerImpl).color, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
                composerImpl.endReplaceGroup();
                return style;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl = composer;
                // Same recipe as case 0, so indices 6 and 7 are alike apart from the group key.
                composerImpl.startReplaceGroup(444844791);
                TextStyle baseStyle = MaterialTheme.INSTANCE.getTypography(composerImpl, 6).getSubtitle1();
                FontWeight fontWeight = FontWeight.Companion.getLight();
                TextStyle style = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", baseStyle, DaoHolder.current(composerImpl).color, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
                composerImpl.endReplaceGroup();
                return style;
            }
            // Reached by index 8 and by any value outside 0 to 7, negatives included. It follows
            // case 1's recipe with its own group key.
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Composer composerImpl = composer;
                composerImpl.startReplaceGroup(1616053462);
                TextStyle baseStyle = ((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getSubtitle1();
                FontWeight fontWeight = FontWeight.Companion.getLight();
                TextStyle style = (TextStyle) invokeMangled(null, TextStyle.class, "copy-p1EtxEg$default", baseStyle, invokeMangled(Color.Companion, Color.Companion.class, "getWhite-0d7_KjU"), 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
                composerImpl.endReplaceGroup();
                return style;
            }
        }
    }

    // Kotlin mangles members whose signature has an inline class (Color, TextUnit), so Java cannot
    // name them and reaches them reflectively.
    private static Object invokeMangled(Object target, Class<?> owner, String name, Object... args) {
        // Scans owner.getMethods(), which lists only public methods, inherited ones included, and
        // invokes the first whose name and parameter count match. If two overloads have the same
        // arity, the one chosen depends on the order getMethods returns, which is not specified.
        try {
            for (java.lang.reflect.Method method : owner.getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    // target is null for a static method such as the TextStyle copy, and the
                    // Color.Companion instance for the colour getter. Boxed primitives in args are
                    // unboxed to the parameter types.
                    return method.invoke(target, args);
                }
            }
            // With no match, the NoSuchMethodException names the class and method. It is then
            // wrapped below, together with any InvocationTargetException from the called method
            // itself.
            throw new NoSuchMethodException(owner.getName() + "." + name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
