/*
 * Function0 that launches a swipe coroutine in the captured scope; the constructor's argument
 * order alone sets mode, and mode picks the coroutine.
 */
package app.swipe;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ToggleStateAction implements Function0 {
    public final int mode;
    public final MutableState state;
    public final CoroutineScope scope;
    public final SwipeHandler callback;

    /**
     * Putting scope first selects mode 0, which launches SettleAfterSwipe with the state and
     * handler.
     */
    public ToggleStateAction(CoroutineScope scope, MutableState state, SwipeHandler callback) {
        mode = 0;
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Putting state first selects mode 1, which resets the state before launching
     * SwipeResetAction.
     */
    public ToggleStateAction(MutableState state, CoroutineScope scope, SwipeHandler callback) {
        mode = 1;
        this.state = state;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The launched job is neither kept nor awaited, so invoke returns at once.
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SettleAfterSwipe(this.state, this.callback, null));
                return Unit.INSTANCE;
            default:
                // The state is set to false synchronously, so it already reads false before the
                // launched coroutine runs.
                this.state.setValue(Boolean.FALSE);
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SwipeResetAction(this.callback, null));
                return Unit.INSTANCE;
        }
    }
}
