package app.pages;

import F0.A3_2;
import F0.B3_2;
import F0.I0_2;

import F1.TextStyle;

import Ij.Function2;

import J0.Composer;
import J0.ComposerImpl;

import J1.FontWeight;

import app.chat.spacing.DaoHolder;

/**
 * Nine shared instances, each returning a TextStyle from the current composer. The index picks the
 * branch, and the instances differ in nothing else.
 */
public final class PageTextStyle implements Function2 {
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
     * The expected range is 0 to 8. Values outside it land in the default branch.
     */
    public final int index;

    static {
        // The index follows declaration order here, from defaultStyle at 0 to headerStyle at 8.
        // Reordering these lines changes which branch each name gets.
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

    public PageTextStyle(int i) {
        this.index = i;
    }

    @Override // Ij.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Two recipes alternate. Indices 0, 2, 4, 6 and 7 use I0_2.c(...).g with the DaoHolder
        // color. Indices 1, 3, 5 and default use the A3_2 value read from B3_2.b with the fixed
        // c1.t_2.f color. All of them use FontWeight.Y.
        switch (this.index) {
            case 0: {
                // obj must be a ComposerImpl, or the cast below throws. obj2 must be a non-null
                // Number; it is read only to check it.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Every branch pairs W, called with its own constant, with p(false) before
                // returning. An added early return must still reach p(false).
                composerImpl.W(995729366);
                TextStyle baseStyle = I0_2.c(composerImpl).g;
                FontWeight fontWeight = FontWeight.Y;
                // Only color and font weight are set here. The remaining arguments are passed as
                // zero or null.
                TextStyle style = TextStyle.a(baseStyle, DaoHolder.current(composerImpl).color, 0L, fontWeight, null, 0L, 0, 0L, null, null, 16777210);
                composerImpl.p(false);
                return style;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.W(179882223);
                TextStyle baseStyle = ((A3_2) composerImpl.j(B3_2.b)).g;
                FontWeight fontWeight = FontWeight.Y;
                TextStyle style = TextStyle.a(baseStyle, c1.t_2.f, 0L, fontWeight, null, 0L, 0, 0L, null, null, 16777210);
                composerImpl.p(false);
                return style;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.W(2127612656);
                TextStyle baseStyle = I0_2.c(composerImpl).g;
                FontWeight fontWeight = FontWeight.Y;
                TextStyle style = TextStyle.a(baseStyle, DaoHolder.current(composerImpl).color, 0L, fontWeight, null, 0L, 0, 0L, null, null, 16777210);
                composerImpl.p(false);
                return style;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.W(-219624207);
                TextStyle baseStyle = ((A3_2) composerImpl.j(B3_2.b)).g;
                FontWeight fontWeight = FontWeight.Y;
                TextStyle style = TextStyle.a(baseStyle, c1.t_2.f, 0L, fontWeight, null, 0L, 0, 0L, null, null, 16777210);
                composerImpl.p(false);
                return style;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.W(680095377);
                TextStyle baseStyle = I0_2.c(composerImpl).g;
                FontWeight fontWeight = FontWeight.Y;
                TextStyle style = TextStyle.a(baseStyle, DaoHolder.current(composerImpl).color, 0L, fontWeight, null, 0L, 0, 0L, null, null, 16777210);
                composerImpl.p(false);
                return style;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.W(1851304048);
                TextStyle baseStyle = ((A3_2) composerImpl.j(B3_2.b)).g;
                FontWeight fontWeight = FontWeight.Y;
                TextStyle style = TextStyle.a(baseStyle, c1.t_2.f, 0L, fontWeight, null, 0L, 0, 0L, null, null, 16777210);
                composerImpl.p(false);
                return style;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.W(242872974);
                TextStyle baseStyle = I0_2.c(composerImpl).g;
                FontWeight fontWeight = FontWeight.Y;
                TextStyle style = TextStyle.a(baseStyle, DaoHolder.current(composerImpl).color, 0L, fontWeight, null, 0L, 0, 0L, null, null, 16777210);
                composerImpl.p(false);
                return style;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.W(444844791);
                TextStyle baseStyle = I0_2.c(composerImpl).g;
                FontWeight fontWeight = FontWeight.Y;
                TextStyle style = TextStyle.a(baseStyle, DaoHolder.current(composerImpl).color, 0L, fontWeight, null, 0L, 0, 0L, null, null, 16777210);
                composerImpl.p(false);
                return style;
            }
            // Reached by headerStyle (8) and by any out-of-range index.
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.W(1616053462);
                TextStyle baseStyle = ((A3_2) composerImpl.j(B3_2.b)).g;
                FontWeight fontWeight = FontWeight.Y;
                TextStyle style = TextStyle.a(baseStyle, c1.t_2.f, 0L, fontWeight, null, 0L, 0, 0L, null, null, 16777210);
                composerImpl.p(false);
                return style;
            }
        }
    }
}
