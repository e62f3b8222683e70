/*
 * Runs a wrapped action and then stores StateMarker.INSTANCE in a MutableState; both switch
 * branches do the same, so kind does not change what happens.
 */
package app.ui.placeholder;

import app.functions.NoArgAction;

import runtime.MutableState;

import tutorial.StateMarker;

import core.Unit;

public final class SetValueAction implements NoArgAction {
    public final int kind;
    public final NoArgAction action;
    public final MutableState state;

    public SetValueAction(NoArgAction noArgAction, MutableState mutableState, int i) {
        this.kind = i;
        this.action = noArgAction;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The action runs first, so if it throws, the state is not set.
                this.action.invoke();
                this.state.setValue(StateMarker.INSTANCE);
                break;
            default:
                this.action.invoke();
                this.state.setValue(StateMarker.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
