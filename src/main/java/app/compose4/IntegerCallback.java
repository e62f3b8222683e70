/*
 * Binds a fixed int to a one-argument callback so it can be used wherever a no-argument action is
 * expected.
 */
package app.compose4;

import app.functions.Callback1;

import app.functions.NoArgAction;

import kotlin.Unit;

public final class IntegerCallback implements NoArgAction {
    public final Callback1 onClick;
    public final int value;

    public IntegerCallback(int i, Callback1 callback1) {
        this.onClick = callback1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(Integer.valueOf(this.value));
        // Whatever the callback returns is dropped; callers always get Unit.
        return Unit.INSTANCE;
    }
}
