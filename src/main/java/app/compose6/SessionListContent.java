package app.compose6;

import Ij.a_2;
import Ij.p_2;

import J0.b_2;
import J0.g1_2;
import J0.o_2;

import V0.t_2;

import wj.B_2;

import app.picker.InvestorScreens;

public final class SessionListContent implements p_2 {
    public final t_2 state;
    /**
     * sessionId is a long here, unlike the int ids in the event classes.
     */
    public final long sessionId;
    public final g1_2 title;
    public final a_2 onClick;
    public final g1_2 subtitle;
    public final a_2 onRefresh;
    public final int changed;

    public SessionListContent(t_2 state, long sessionId, g1_2 title, a_2 onClick, g1_2 subtitle, a_2 onRefresh, int changed) {
        this.state = state;
        this.sessionId = sessionId;
        this.title = title;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.onRefresh = onRefresh;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();
        int i = this.changed;
        // changed | 1 forces the lowest bit on before b_2.C: changed 6 gives 7, while 7 stays 7.
        InvestorScreens.ScreenModeSwitch(this.state, this.sessionId, this.title, this.onClick, this.subtitle, this.onRefresh, composer, b_2.C(i | 1));
        return B_2.a;
    }
}
