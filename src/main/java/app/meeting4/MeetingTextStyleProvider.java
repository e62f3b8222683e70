package app.meeting4;

import F0.A3_2;
import F0.B3_2;
import F0.I_2;
import F0.J_2;

import F1.P_2;

import Ij.p_2;

import J0.h1_2;
import J0.o_2;
import J0.t_2;

import J1.u_2;

/**
 * Compose lambdas for typography
 */
public final class MeetingTextStyleProvider implements p_2 {
    /**
     * TITLE and SUBTITLE are the only instances built here, and any kind other than 0 produces the
     * SUBTITLE style.
     */
    public static final MeetingTextStyleProvider TITLE = new MeetingTextStyleProvider(0);
    public static final MeetingTextStyleProvider SUBTITLE = new MeetingTextStyleProvider(1);

    public final int kind;

    public MeetingTextStyleProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The two branches differ only in the key passed to W, the color getter (j or h) and the
        // font weight (l0 or o0). Keep each new read between the W call and p(false).
        switch (kind) {
            case 0: {
                // The casts throw if the composer is not a t_2, or if the second argument is null
                // or not a Number.
                o_2 composer = (o_2) composerArg;
                ((Number) changedArg).intValue();

                t_2 composerImpl = (t_2) composer;
                composerImpl.W(1788115973);
                h1_2 typographyLocal = B3_2.b;
                P_2 baseStyle = ((A3_2) composerImpl.j(typographyLocal)).g;
                long color = ((I_2) composerImpl.j(J_2.a)).j();
                u_2 fontWeight = u_2.l0;
                P_2 result = P_2.a(baseStyle, color, ((A3_2) composerImpl.j(typographyLocal)).j.a.b, fontWeight, null, 0L, 0, 0L, null, null, 16777208);
                composerImpl.p(false);
                return result;
            }
            default: {
                o_2 composer = (o_2) composerArg;
                ((Number) changedArg).intValue();

                t_2 composerImpl = (t_2) composer;
                composerImpl.W(-64447195);
                h1_2 typographyLocal = B3_2.b;
                P_2 baseStyle = ((A3_2) composerImpl.j(typographyLocal)).g;
                long color = ((I_2) composerImpl.j(J_2.a)).h();
                u_2 fontWeight = u_2.o0;
                P_2 result = P_2.a(baseStyle, color, ((A3_2) composerImpl.j(typographyLocal)).j.a.b, fontWeight, null, 0L, 0, 0L, null, null, 16777208);
                composerImpl.p(false);
                return result;
            }
        }
    }
}
