/*
 * Callback that sends one of two events to the view model, chosen by the step fixed at
 * construction; it returns Unit so Kotlin code can call it as a () -> Unit lambda.
 */
package app.auth;

import app.welcome.ContinueEvent;
import app.welcome.DismissEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthStepAction implements Function0 {
    public final int step;
    public final UserViewModel host;

    public AuthStepAction(UserViewModel host, int step) {
        this.step = step;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.step) {
            case 0 -> {
                this.host.dispatchEvent(ContinueEvent.INSTANCE);
            }

            // Every step other than 0 sends the dismiss event.
            default -> {
                this.host.dispatchEvent(DismissEvent.INSTANCE);
            }
        }

        return Unit.INSTANCE;
    }
}
