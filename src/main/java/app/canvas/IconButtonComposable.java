package app.canvas;

import app.ui.ShapePickerDialog;

import F1.P_2;

import c1.S_2;

import wj.B_2;

/**
 * Captures the arguments of ShowLabeledIcon for a later call.
 */
public final class IconButtonComposable implements Ij.p_2 {
    public final V0.t_2 modifier;
    public final int count;
    public final float weight;
    public final P_2 alignment;
    public final S_2 textStyle;
    public final Ij.a_2 onClick;
    public final int changed;
    public final int changedTwo;

    public IconButtonComposable(V0.t_2 modifier, int count, float weight, P_2 alignment, S_2 textStyle, Ij.a_2 onClick, int changed, int changedTwo) {
        this.modifier = modifier;
        this.count = count;
        this.weight = weight;
        this.alignment = alignment;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        J0.o_2 composer;
        int changedFlags;
        composer = (J0.o_2) p1;
        ((Number) p2).intValue();
        // Bit 0 is set on the first word, so 4 becomes 5. Unlike in ButtonLayoutComposable,
        // changedTwo is passed on without conversion.
        changedFlags = J0.b_2.C(changed | 1);
        ShapePickerDialog.ShowLabeledIcon(modifier, count, weight, alignment, textStyle, onClick, composer, changedFlags, changedTwo);
        return B_2.a;
    }
}
