/*
 * Runs as a one-shot coroutine step that turns a Boolean mutable state back to false. invoke
 * builds a fresh copy with create for the given continuation and runs its invokeSuspend at once,
 * which finishes without suspending.
 */
package app.compose4;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.functions.Callback2;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class FlagResetter extends ContinuationImpl implements Callback2 {
    public final MutableState state;

    public FlagResetter(MutableState mutableState, Continuation continuation) {
        super(continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagResetter(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagResetter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before the state is touched.
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.state;
        // Writing only when the value is true skips a needless state write when it is already
        // false. A null value would fail on unboxing.
        if ((Boolean) mutableState.getValue()) {
            mutableState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
