package app.canvas;

import app.ui.ShapePickerDialog;

import tutorial.TutorialState;

import wj.B_2;

/**
 * Captures every argument of ShowShapePicker for a later call. Field order matches its parameters,
 * so the two must change together.
 */
public final class ButtonLayoutComposable implements Ij.p_2 {
    public final V0.t_2 modifier;
    public final float startPadding;
    public final float endPadding;
    public final float spacing;
    public final Integer tint;
    public final int elevation;
    public final int labelRes;
    public final TutorialState uiState;
    public final float fraction;
    public final int iconRes;
    public final Ij.a_2 onClick;
    public final int flags;
    public final Ij.a_2 trailingContent;
    public final int changed;
    public final int changedTwo;

    public ButtonLayoutComposable(V0.t_2 modifier, float startPadding, float endPadding, float spacing, Integer tint, int elevation, int labelRes, TutorialState uiState, float fraction, int iconRes, Ij.a_2 onClick, int flags, Ij.a_2 trailingContent, int changed, int changedTwo) {
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.spacing = spacing;
        this.tint = tint;
        this.elevation = elevation;
        this.labelRes = labelRes;
        this.uiState = uiState;
        this.fraction = fraction;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.flags = flags;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        J0.o_2 composer;
        int changedFlags;
        int changedFlags2;
        composer = (J0.o_2) p1;
        ((Number) p2).intValue();
        // Only the first flag word gets bit 0 set before conversion, so 6 becomes 7. The second
        // word is converted unchanged.
        changedFlags = J0.b_2.C(changed | 1);
        changedFlags2 = J0.b_2.C(changedTwo);
        ShapePickerDialog.ShowShapePicker(modifier, startPadding, endPadding, spacing, tint, elevation, labelRes, uiState, fraction, iconRes, onClick, flags, trailingContent, composer, changedFlags, changedFlags2);
        return B_2.a;
    }
}
