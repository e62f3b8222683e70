package app.meeting.ui2;

import Ij.p_2;

import J0.o_2;
import J0.t_2;

import app.ui.StyledTextUi;

import wj.B_2;

public final class IconComposable implements p_2 {
    /**
     * Holds no state, so the single shared instance serves every caller.
     */
    public static final IconComposable INSTANCE = new IconComposable();
    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // Drawing is skipped only when the low two bits equal 2 and z() is true. For example, 2 or
        // 6 skip, while 3 always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !((t_2) composer).z()) {
            StyledTextUi.StyledTextWithDefaults(J6.b_2.e(2131165448, composer, 6), "icon", null, null, null, composer, 48, 124);
        } else {
            ((t_2) composer).Q();
        }
        return B_2.a;
    }
}
