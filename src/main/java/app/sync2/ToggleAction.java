/*
 * Dispatches one of two singleton events to the owner, picked by kind, and always returns Unit.
 * Kind 0 sends SelectAction.
 */
package app.sync2;

import app.chat3.CancelAction;
import app.chat3.SelectAction;
import app.functions.NoArgAction;
import runtime.Unit;

public final class ToggleAction implements NoArgAction {

    public final int kind;
    public final FavouritesViewModel owner;

    public ToggleAction(FavouritesViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind){
            case 0:
                SelectAction selectAction = SelectAction.INSTANCE;
                owner.dispatchEvent(selectAction);
                break;
            // Every kind other than 0 sends CancelAction.
            default:
                CancelAction cancelAction = CancelAction.INSTANCE;
                owner.dispatchEvent(cancelAction);
        }
        return Unit.INSTANCE;
    }
}
