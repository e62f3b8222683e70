package app.canvas;

import app.ui.TutorialOverlay;

import tutorial.Tutorial;
import tutorial.TutorialState;

import wj.B_2;

/**
 * Captures every argument of ShowTutorial so it can be called later with a composer. Adding a
 * parameter means changing the fields, the constructor and the call together.
 */
public final class ChipGroupComposable implements Ij.p_2 {
    public final Tutorial state;
    public final int rowCount;
    public final int columnCount;
    public final TutorialState uiState;
    public final V0.t_2 modifier;
    public final float elevation;
    public final int iconRes;
    public final int labelRes;
    public final Ij.a_2 leadingIcon;
    public final Ij.a_2 trailingIcon;
    public final Ij.a_2 onClick;

    /**
     * changed1 is not stored. The call always uses a fixed flag value instead.
     */
    public ChipGroupComposable(Tutorial state, int rowCount, int columnCount, TutorialState uiState, V0.t_2 modifier, float elevation, int iconRes, int labelRes, Ij.a_2 leadingIcon, Ij.a_2 trailingIcon, Ij.a_2 onClick, int changed1) {
        this.state = state;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.uiState = uiState;
        this.modifier = modifier;
        this.elevation = elevation;
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        J0.o_2 composer;
        int changed;
        composer = (J0.o_2) p1;
        ((Integer) p2).intValue();
        changed = J0.b_2.C(905969665);
        TutorialOverlay.ShowTutorial(this.state, this.rowCount, this.columnCount, this.uiState, this.modifier, this.elevation, this.iconRes, this.labelRes, this.leadingIcon, this.trailingIcon, this.onClick, composer, changed);
        return B_2.a;
    }
}
