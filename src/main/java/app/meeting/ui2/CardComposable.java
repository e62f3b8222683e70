package app.meeting.ui2;

import Ij.p_2;

import J0.o_2;

import J1.u_2;

import V0.t_2;

import app.meeting5.MeetingInfo;

import app.dialog.Dialog2;

import wj.B_2;

public final class CardComposable implements p_2 {
    public final long secondValue;
    public final boolean enabled;
    public final u_2 style;
    public final long value;
    public final t_2 theme;
    public final MeetingInfo item;

    /**
     * changed is not stored. onlineColor becomes value and offlineColor becomes secondValue, and
     * Dialog2.show receives them in that order.
     */
    public CardComposable(t_2 theme, MeetingInfo item, boolean isOnline, long onlineColor, long offlineColor, u_2 inlineClassHolder, int changed) {
        this.theme = theme;
        this.item = item;
        this.enabled = isOnline;
        this.value = onlineColor;
        this.secondValue = offlineColor;
        this.style = inlineClassHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).getClass();

        // Always passes 384 | 1 = 385 through J0.b_2.C, whatever changed was given to the
        // constructor.
        int changedFlags = J0.b_2.C(384 | 1);
        Dialog2.show(this.theme, item, enabled, value, secondValue, this.style, composer, changedFlags);
        return B_2.a;
    }

}
