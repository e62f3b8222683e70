/*
 * Parameterless action bound to a UserViewModel that dispatches a login event chosen by id and
 * returns Unit.INSTANCE.
 */
package app.ui3;

import app.functions.NoArgAction;
import app.login.state.LoginResetEvent;
import app.login.state.LoginSubmitEvent;
import app.util.Unit;

public final class NavigationAction implements NoArgAction {
    public final int id;
    public final UserViewModel viewModel;

    /**
     * The screen argument becomes id and is read on every invoke.
     */
    public NavigationAction(UserViewModel userViewModel, int screen) {
        this.id = screen;
        this.viewModel = userViewModel;
    }

    @Override // app.functions.NoArgAction
    public final Object invoke() {
        // Id 0 dispatches LoginSubmitEvent.INSTANCE, and any other id, negatives included,
        // dispatches LoginResetEvent.INSTANCE.
        switch (this.id) {
            case 0:
                this.viewModel.dispatchEvent(LoginSubmitEvent.INSTANCE);
                Unit result = Unit.INSTANCE;
                return result;
            default:
                this.viewModel.dispatchEvent(LoginResetEvent.INSTANCE);
                Unit result2 = Unit.INSTANCE;
                return result2;
        }
    }
}
