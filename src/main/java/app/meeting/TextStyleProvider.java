package app.meeting;

import F0.A3_2;
import F0.B3_2;
import F0.I_2;
import F0.J_2;
import F1.P_2;
import J0.h1_2;
import J0.o_2;
import J0.t_2;
import J1.u_2;

/**
 * Default is kind 0 and Compact is kind 1. The two differ only in the color accessor (j versus h),
 * the u_2 weight value and the group key.
 */
public final class TextStyleProvider implements Ij.p_2 {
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
                o_2 composer = (o_2) obj;
                ((Number) obj2).intValue();
                t_2 composerImpl = (t_2) composer;
                // Each W call here is paired with p(false) before the style is returned, so both
                // branches leave the composer balanced.
                composerImpl.W(-1523583017);
                h1_2 compositionLocal = B3_2.b;
                P_2 textStyleA = P_2.a(((A3_2) composerImpl.j(compositionLocal)).g, ((I_2) composerImpl.j(J_2.a)).j(), ((A3_2) composerImpl.j(compositionLocal)).j.a.b, u_2.l0, null, 0L, 0, 0L, null, null, 16777208);
                composerImpl.p(false);
                return textStyleA;
            default:
                o_2 composer2 = (o_2) obj;
                ((Number) obj2).intValue();
                t_2 composerImpl2 = (t_2) composer2;
                composerImpl2.W(-1613750025);
                h1_2 compositionLocal2 = B3_2.b;
                P_2 textStyleA2 = P_2.a(((A3_2) composerImpl2.j(compositionLocal2)).g, ((I_2) composerImpl2.j(J_2.a)).h(), ((A3_2) composerImpl2.j(compositionLocal2)).j.a.b, u_2.o0, null, 0L, 0, 0L, null, null, 16777208);
                composerImpl2.p(false);
                return textStyleA2;
        }
    }
}
