/*
 * Captures the six arguments of a CameraUtilsKt.CameraOverlay call and draws the overlay when
 * invoked as a Callback2 with a Composer. The flags are always ComposerUtils.changedFlags(1).
 */
package ui.constraints;

import app.functions.Callback2;
import app.functions.NoArgAction;

import app.compose.Composer;
import app.compose.ComposerUtils;

import app.modifiers.Modifier2;

import app.ui.CameraUtilsKt;

import app.lang.Unit;

public final class FadeAction implements Callback2 {
    public final Modifier2 modifier;
    public final NoArgAction firstAction;
    public final NoArgAction secondAction;
    public final long packed;
    public final float firstValue;
    public final float secondValue;

    /**
     * The trailing int parameter is not stored. packed and the two floats are passed on unchanged.
     */
    public FadeAction(Modifier2 modifier, NoArgAction firstAction, NoArgAction secondAction, long packed, float firstValue, float secondValue, int ignored) {
        this.modifier = modifier;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.packed = packed;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // app.functions.Callback2
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer obj2 throws before any drawing. Its numeric value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        CameraUtilsKt.CameraOverlay(this.modifier, this.firstAction, this.secondAction, this.packed, this.firstValue, this.secondValue, composer, ComposerUtils.changedFlags(1));
        return Unit.INSTANCE;
    }
}
