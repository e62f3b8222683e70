package filter2;

import Ij.p_2;

import J0.b_2;
import J0.o_2;

import app.registration.UserViewModel;

import app.ui.FilterScreenKt;

import wj.B_2;

public final class ActionDispatcher implements p_2 {
    public final int kind;
    public final UserViewModel target;

    /**
     * Only i2 is stored and used to choose the screen; i is dropped.
     */
    public ActionDispatcher(UserViewModel userViewModel, int i, int i2) {
        this.kind = i2;
        this.target = userViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        // A kind of 0 renders the collapsed filter screen. Any other value renders the full
        // screen. Both pass b_2.C(1).
        switch (i) {
            case 0:
                FilterScreenKt.FilterScreenCollapsed(this.target, composer, b_2.C(1));
                return B_2.a;
            default:
                FilterScreenKt.FilterScreen(this.target, composer, b_2.C(1));
                return B_2.a;
        }
    }
}
