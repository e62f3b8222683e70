/*
 * Coroutine body that resets a Boolean state to false if it is currently true. create makes a
 * fresh instance bound to the same state and the given continuation. invoke runs that instance's
 * invokeSuspend once with Unit and returns Unit. The body never suspends.
 */
package app.compose4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import app.functions.Callback2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ToggleResetCoroutine extends ContinuationImpl implements Callback2 {
    public final MutableState toggle;

    public ToggleResetCoroutine(MutableState mutableState, Continuation continuation) {
        super(continuation);
        this.toggle = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleResetCoroutine(this.toggle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not stored; the newly created instance is the one that
        // runs.
        ToggleResetCoroutine toggleResetCoroutine = (ToggleResetCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        toggleResetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, before any state is touched.
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.toggle;
        // A false state is left as it is, so only a true value leads to a write.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
