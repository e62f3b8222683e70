/*
 * Suspend lambda with an empty body: it completes with Unit without suspending and only rethrows a
 * failure passed in as the resume result.
 */
package app.swipe;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class NoOpSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public NoOpSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new NoOpSuspendLambda(1, continuation);
    }

    @Override
    public final Object invoke(Object continuationArg) {
        // Each invoke builds a fresh instance bound to the given continuation, runs its body with
        // Unit and returns Unit directly instead of the body's result.
        NoOpSuspendLambda continuation = (NoOpSuspendLambda) create((Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here; a successful one is ignored.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
