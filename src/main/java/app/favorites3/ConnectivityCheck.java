/*
 * Checks that the presenter's application has network access as a coroutine body, failing with an
 * UnknownHostException when it has none and completing with Unit otherwise. create builds a fresh
 * instance bound to the same presenter and continuation, and invoke runs that instance's
 * invokeSuspend at once.
 */
package app.favorites3;

import app.coroutine5.CoroutineSingletons;
import app.coroutines.context.Continuation;
import app.functions.Callback2;
import app.permissions.PermissionAndNetworkHelper;
import app.ui.ResultChecks;
import coroutine.start.CoroutineScope;
import java.net.UnknownHostException;
import runtime.Unit;
import suspending.SuspendLambda;

public final class ConnectivityCheck extends SuspendLambda implements Callback2 {

    public final FavouritesViewModel presenter;

    public ConnectivityCheck(FavouritesViewModel presenter, Continuation<? super ConnectivityCheck> continuation) {
        // The arity of 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.presenter = presenter;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectivityCheck(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConnectivityCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result goes through ResultChecks.throwOnFailure before the network check
        // runs.
        ResultChecks.throwOnFailure(result);
        boolean b = PermissionAndNetworkHelper.isNetworkAvailable(this.presenter.application);
        if(!b){
            // invokeSuspend declares no checked exceptions, so rethrow lets the
            // UnknownHostException leave it unwrapped.
            throw rethrow(new UnknownHostException());
        }

        return Unit.INSTANCE;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
