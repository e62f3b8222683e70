/*
 * Wraps a launch of SelectionSync between controller.showLoading and controller.hideLoading as a
 * coroutine body. create and invoke build a fresh instance bound to the same controller and run
 * its invokeSuspend at once with Unit.
 */
package app.sync2;

import app.coroutine5.CoroutineSingletons;
import app.coroutines.context.Continuation;
import app.coroutines.context.EmptyCoroutineContext;
import app.functions.Callback2;
import app.ui.ResultChecks;
import coroutine.start.CoroutineScope;
import runtime.Unit;
import suspending.SuspendLambda;

public final class SessionRefresher extends SuspendLambda implements Callback2 {
    public final FavouritesViewModel controller;

    public SessionRefresher(FavouritesViewModel favouritesViewModel, Continuation<? super SessionRefresher> continuation) {
        super(2, continuation);
        this.controller = favouritesViewModel;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionRefresher(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionRefresher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);

        // showLoading is called before SelectionSync is launched.
        controller.showLoading();
        SelectionSync selectionSync = new SelectionSync(controller,null);
        controller.launchWithContext(EmptyCoroutineContext.INSTANCE,selectionSync);
        // Nothing in this body suspends, so hideLoading runs as soon as launchWithContext returns.
        controller.hideLoading();

        return Unit.INSTANCE;
    }
}
