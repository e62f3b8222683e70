/*
 * Wraps a launch of CollectFlowCoroutine between presenter.showLoading and presenter.hideLoading
 * as a coroutine body. create and invoke build a fresh instance bound to the same presenter and
 * run its invokeSuspend at once with Unit.
 */
package app.favorites3;

import app.coroutine5.CoroutineSingletons;
import app.coroutines.context.Continuation;
import app.coroutines.context.EmptyCoroutineContext;
import app.functions.Callback2;
import app.ui.ResultChecks;
import coroutine.start.CoroutineScope;
import runtime.Unit;
import suspending.SuspendLambda;

public final class ResultRefresher extends SuspendLambda implements Callback2 {
    public final FavouritesViewModel presenter;

    public ResultRefresher(FavouritesViewModel presenter, Continuation<? super ResultRefresher> continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResultRefresher(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);

        // showLoading is called before the collecting coroutine is launched.
        presenter.showLoading();
        CollectFlowCoroutine collectFlowCoroutine = new CollectFlowCoroutine(presenter, null);
        presenter.launchWithContext(EmptyCoroutineContext.INSTANCE, collectFlowCoroutine);
        // Nothing in this body suspends, so hideLoading runs as soon as launchWithContext returns.
        presenter.hideLoading();
        return Unit.INSTANCE;
    }
}
