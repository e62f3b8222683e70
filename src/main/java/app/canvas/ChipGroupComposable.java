/*
 * Stores the arguments of a TutorialOverlay.ShowTutorial call and replays that call as a Function2
 * of a Composer and an int. The changed mask sent on is built inside invoke from a fixed constant,
 * so it is the same on every call and does not depend on the stored fields.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.TutorialOverlay;

import tutorial.Tutorial;
import tutorial.TutorialState;

public final class ChipGroupComposable implements Function2 {
    public final Tutorial state;
    public final int rowCount;
    public final int columnCount;
    public final TutorialState uiState;
    public final Modifier modifier;
    public final float elevation;
    public final int iconRes;
    public final int labelRes;
    public final Function0 leadingIcon;
    public final Function0 trailingIcon;
    public final Function0 onClick;

    public ChipGroupComposable(Tutorial state, int rowCount, int columnCount, TutorialState uiState, Modifier modifier, float elevation, int iconRes, int labelRes, Function0 leadingIcon, Function0 trailingIcon, Function0 onClick, int changed1) {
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
        Composer composer;
        int changed;
        composer = (Composer) p1;
        ((Integer) p2).intValue();
        changed = RecomposeScopeImplKt.updateChangedFlags(905969665);
        // The stored arguments are passed by position in the same order as the constructor takes
        // them, followed by the Composer and the mask.
        TutorialOverlay.ShowTutorial(this.state, this.rowCount, this.columnCount, this.uiState, this.modifier, this.elevation, this.iconRes, this.labelRes, this.leadingIcon, this.trailingIcon, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
