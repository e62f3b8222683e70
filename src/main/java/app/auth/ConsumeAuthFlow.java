/*
 * Coroutine body that, when the phone-login flag in shared Compose state is true, starts the
 * welcome animation, shows the software keyboard and moves focus to the field bound to the focus
 * requester. The coroutine machinery calls create to bind a fresh copy to a continuation, and
 * invoke then runs invokeSuspend once; the body never suspends. When the flag is false nothing
 * happens.
 */
package app.auth;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.welcome.WelcomeViewState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


public final class ConsumeAuthFlow
        extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoftwareKeyboardController $actions;
    public final MutableState $phoneLogin;
    public final WelcomeViewState $viewModel;
    public final FocusRequester $navController;

    public ConsumeAuthFlow(MutableState mutableState,
                    WelcomeViewState welcomeViewState,
                    SoftwareKeyboardController actions, FocusRequester navigationRouter,
                    Continuation continuation) {

        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);

        this.$phoneLogin = mutableState;
        this.$viewModel = welcomeViewState;
        this.$actions = actions;
        this.$navController = navigationRouter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {

        return new ConsumeAuthFlow(
                this.$phoneLogin, this.$viewModel,
                this.$actions, this.$navController, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {

        // A new instance per call leaves this one unchanged for later launches; the result of
        // invokeSuspend is not needed because it is always Unit.
        ConsumeAuthFlow flow = (ConsumeAuthFlow) this.create((CoroutineScope) scope, (Continuation) continuation);
        flow.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object flow) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows at once if the coroutine was resumed with a failure, before any state is
        // touched.
        ResultKt.throwOnFailure(flow);

        // The cast throws if the state holds null or a value that is not a Boolean.
        if ((Boolean) this.$phoneLogin.getValue()) {
            this.$viewModel.isStartAnimation().setValue(Boolean.TRUE);

            SoftwareKeyboardController actions = this.$actions;

            // The controller may be null; then only the keyboard step is skipped, and focus is
            // still requested.
            if (actions != null) {
                actions.show();
            }

            this.$navController.requestFocus();
        }

        return Unit.INSTANCE;
    }
}
