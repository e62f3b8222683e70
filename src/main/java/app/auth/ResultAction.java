/*
 * Callback that hides the software keyboard when a controller was given and then sends one of two
 * events to the view model, picked by the step code: 0 sends the forgot-password event, any other
 * value sends the login event.
 */
package app.auth;

import app.welcome.ForgotPasswordEvent;
import app.welcome.LoginEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class ResultAction implements Function0 {
    public final int step;
    public final SoftwareKeyboardController callback;
    public final UserViewModel host;

    public ResultAction(SoftwareKeyboardController callback, UserViewModel host, int step) {
        this.step = step;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch(this.step) {
            case 0:
                // A null callback is skipped and the event is still dispatched; the keyboard is
                // hidden first.
                if (callback != null) callback.hide();
                this.host.dispatchEvent(ForgotPasswordEvent.INSTANCE);
                break;

            // Every step other than 0 takes this branch, with the same null-checked hide before
            // the login event.
            default:
                if (callback != null) callback.hide();
                this.host.dispatchEvent(LoginEvent.INSTANCE);
                break;
        }

        return Unit.INSTANCE;
    }
}
