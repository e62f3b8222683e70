package app.ui.ticket;

import Ij.p_2;

import J0.o_2;

import J1.u_2;

import V0.t_2;

import app.ui.ActionButtonKt;
import app.ui.ScreenContentKt;

import app.ui2.TextMappers;

import java.util.List;

import wj.B_2;

/** Restart lambda for text and button composables; classId selects which one is re-invoked. */
public final class ScreenLambda implements p_2 {
    public final int classId;
    public final Object $icon;
    public final int $$changed;
    public final int $flags;
    public final Object $value;
    public final int $$dirty;

    public ScreenLambda(int value, String text, u_2 weight, int flags, int dirty) {
        this.classId = 0;
        this.$$changed = value;
        this.$value = text;
        this.$icon = weight;
        this.$flags = flags;
        this.$$dirty = dirty;
    }

    public ScreenLambda(int value, int flags, int dirty, Ij.a_2 action, t_2 modifier) {
        this.classId = 1;
        this.$$changed = value;
        this.$flags = flags;
        this.$$dirty = dirty;
        this.$icon = action;
        this.$value = modifier;
    }

    /**
     * The fourth argument is stored in $flags and the fifth in $$dirty. Case 2 reads them in that
     * arrangement.
     */
    public ScreenLambda(List list, t_2 modifier, int value, int flags, int dirty) {
        this.classId = 2;
        this.$value = list;
        this.$icon = modifier;
        this.$$changed = value;
        this.$flags = flags;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        B_2 unit = B_2.a;
        o_2 composer = (o_2) p0;
        ((Integer) p1).intValue();
        switch (this.classId) {
            case 0:
                String key = (String) this.$value;
                u_2 weight = (u_2) this.$icon;
                int input = J0.b_2.C(this.$flags | 1);
                TextMappers.renderLabeledText(this.$$changed, key, weight, composer, input, this.$$dirty);
                return unit;
            case 1:
                t_2 modifier2 = (t_2) this.$value;
                Ij.a_2 action = (Ij.a_2) this.$icon;
                int input2 = J0.b_2.C(this.$flags | 1);
                ActionButtonKt.ActionButton(modifier2, this.$$changed, action, composer, input2, this.$$dirty);
                return unit;
            default:
                List texts = (List) this.$value;
                t_2 modifier3 = (t_2) this.$icon;
                // Unlike cases 0 and 1, $$dirty goes through C here and $flags is passed
                // unchanged.
                int start = J0.b_2.C(this.$$dirty | 1);
                ScreenContentKt.StyledTexts(texts, modifier3, this.$$changed, this.$flags, composer, start);
                return unit;
        }
    }
}
