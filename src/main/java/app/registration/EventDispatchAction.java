/*
 * Sends one fixed click event to the view model, chosen by kind, and returns Unit.
 */
package app.registration;

import app.functions.NoArgAction;

import chooseevent.BackClicked;
import chooseevent.DismissClicked;
import chooseevent.RetryClicked;

import core.Unit;

public final class EventDispatchAction implements NoArgAction {
    public final int kind;
    public final UserViewModel callback;

    public EventDispatchAction(UserViewModel userViewModel, int i) {
        this.kind = i;
        this.callback = userViewModel;
    }

    @Override
    public Object invoke() {
        // 0 sends RetryClicked, 1 DismissClicked, and any other value BackClicked, so an
        // unexpected kind behaves like back.
        switch (this.kind) {
            case 0:
                this.callback.dispatchEvent(RetryClicked.INSTANCE);
                break;
            case 1:
                this.callback.dispatchEvent(DismissClicked.INSTANCE);
                break;
            default:
                this.callback.dispatchEvent(BackClicked.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
