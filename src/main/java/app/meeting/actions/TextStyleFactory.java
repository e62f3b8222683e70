package app.meeting.actions;

import J0.h1_2;
import J0.o_2;
import J0.t_2;

import F0.A3_2;
import F0.B3_2;
import F0.I_2;
import F0.J_2;

import F1.P_2;

import Ij.p_2;

import J1.u_2;

/**
 * Two shared instances, one per text style. reduce 0 builds the title style, and any other value
 * builds the caption style.
 */
public final class TextStyleFactory implements p_2 {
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
                o_2 composer = (o_2) compose;
                ((Number) value).intValue();
                t_2 composerImpl = (t_2) composer;
                // Both branches open with W and a branch-specific key and close with p(false)
                // before returning. Keep that pairing if a branch gains an early exit.
                composerImpl.W(1611875503);

                h1_2 local13 = B3_2.b;
                P_2 base13 = ((A3_2) composerImpl.j(local13)).g;
                // The branches differ only in the key, the color getter (j versus h) and the font
                // weight (l0 versus o0).
                long alpha13 = ((I_2) composerImpl.j(J_2.a)).j();
                u_2 normal = u_2.l0;
                P_2 titleStyle = P_2.a(base13, alpha13,
                        ((A3_2) composerImpl.j(local13)).j.a.b,
                        normal, null, 0L, 0, 0L, null, null, 16777208);
                composerImpl.p(false);
                return titleStyle;

            // Every non-zero reduce lands here, including values other than 1.
            default:
                o_2 composer2 = (o_2) compose;
                ((Number) value).intValue();
                t_2 composer3 = (t_2) composer2;
                composer3.W(1685925327);

                h1_2 local = B3_2.b;
                P_2 base45 = ((A3_2) composer3.j(local)).g;
                long alpha45 = ((I_2) composer3.j(J_2.a)).h();
                u_2 medium = u_2.o0;
                P_2 captionStyle = P_2.a(
                        base45, alpha45,
                        ((A3_2) composer3.j(local)).j.a.b,
                        medium, null, 0L, 0, 0L, null, null, 16777208
                );
                composer3.p(false);
                return captionStyle;
        }
    }
}
