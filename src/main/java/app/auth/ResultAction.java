package app.auth;

import app.welcome.ForgotPasswordEvent;
import app.welcome.LoginEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import v1.L0_2;
import v1.q0_2;

public final class ResultAction implements Function0 {
    public final int step;
    public final L0_2 callback;
    public final UserViewModel host;

    public ResultAction(L0_2 callback, UserViewModel host, int step) {
        this.step = step;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Step 0 leads to forgot password and every other value leads to login. Both branches run
        // the callback before dispatching.
        switch(this.step) {
            case 0:
                // A null callback is skipped and the event is still dispatched. A callback that is
                // not a q0_2 throws ClassCastException.
                if (callback != null) ((q0_2) callback).a();
                this.host.dispatchEvent(ForgotPasswordEvent.INSTANCE);
                break;

            default:
                if (callback != null) ((q0_2) callback).a();
                this.host.dispatchEvent(LoginEvent.INSTANCE);
                break;
        }

        return Unit.INSTANCE;
    }
}
