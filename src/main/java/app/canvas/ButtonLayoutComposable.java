/*
 * Captures the arguments of one ShapePickerDialog.ShowShapePicker call so that the call can be
 * replayed later as a two-argument function taking a Composer and an int. Each invoke reads the
 * stored fields, rebuilds the two changed masks and forwards everything with the given Composer.
 * The int argument is only checked to be a Number and is otherwise ignored.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.ShapePickerDialog;

import tutorial.TutorialState;

public final class ButtonLayoutComposable implements Function2 {
    public final Modifier modifier;
    public final float startPadding;
    public final float endPadding;
    public final float spacing;
    public final Integer tint;
    public final int elevation;
    public final int labelRes;
    public final TutorialState uiState;
    public final float fraction;
    public final int iconRes;
    public final Function0 onClick;
    public final int flags;
    public final Function0 trailingContent;
    /**
     * Both masks are final and stored exactly as given. They are reshaped only inside invoke, so
     * passing different masks needs a new instance.
     */
    public final int changed;
    public final int changedTwo;

    public ButtonLayoutComposable(Modifier modifier, float startPadding, float endPadding, float spacing, Integer tint, int elevation, int labelRes, TutorialState uiState, float fraction, int iconRes, Function0 onClick, int flags, Function0 trailingContent, int changed, int changedTwo) {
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
        Composer composer;
        int changedFlags;
        int changedFlags2;
        composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the first mask has bit 0 set before updateChangedFlags. The second mask goes
        // through updateChangedFlags with its stored bits unchanged.
        changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedTwo);
        ShapePickerDialog.ShowShapePicker(modifier, startPadding, endPadding, spacing, tint, elevation, labelRes, uiState, fraction, iconRes, onClick, flags, trailingContent, composer, changedFlags, changedFlags2);
        // The Function2 contract needs an Object result, so Unit.INSTANCE is returned; the value
        // carries nothing.
        return Unit.INSTANCE;
    }
}
