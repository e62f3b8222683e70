package app.actions2;

import app.ui.ScreenComponents;
import app.functions.Callback2;
import J0.o_2;
import V0.t_2;
import wj.B_2;

/**
 * The constructor used fixes kind. (String, float, t_2, int) gives 0 and SectionTitle; (String,
 * t_2, float, int) gives 1. Both ignore the trailing int.
 */
public final class ScopedAction implements Callback2 {
    public final int kind;

    public final String text;

    public final t_2 modifier;

    public final float value;

    public ScopedAction(String str, float f, t_2 modifier, int i) {
        this.kind = 0;
        this.text = str;
        this.value = f;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) p1;
                ((Number) p2).intValue();
                ScreenComponents.SectionTitle(this.value, J0.b_2.C(49), composer, this.modifier, this.text);
                return B_2.a;
            default:
                o_2 composer2 = (o_2) p1;
                ((Number) p2).intValue();
                m6.b_2.a(this.value, J0.b_2.C(385), composer2, this.modifier, this.text);
                return B_2.a;
        }
    }

    public ScopedAction(String str, t_2 modifier, float f, int i) {
        this.kind = 1;
        this.text = str;
        this.modifier = modifier;
        this.value = f;
    }
}
