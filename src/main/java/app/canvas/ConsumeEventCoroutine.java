/*
 * Hands a pending TutorialRequest held in a MutableState to a callback, then resets the state to
 * NoTutorial so that the same request is not handed over twice. Each invoke builds a fresh copy
 * through create and runs its body straight away. The body never suspends, so it finishes in one
 * step and returns Unit.
 */
package app.canvas;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import tutorial.TutorialRequest;
import tutorial.NoTutorial;

public final class ConsumeEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState stateHolder;
    public final Function1 onConsume;

    @Override
    public final Object invokeSuspend(Object p1) {
        TutorialRequest request;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failed Result, it is rethrown here before any state is read or
        // changed.
        ResultKt.throwOnFailure(p1);
        // Nothing happens when the holder is null or holds null. Otherwise the value is cast to
        // TutorialRequest, so a state holding another type throws ClassCastException.
        if (stateHolder != null && (request = (TutorialRequest) stateHolder.getValue()) != null) {
            onConsume.invoke(request);
            // The reset runs after the callback. If onConsume throws, the request stays in the
            // state and is seen again on the next run.
            stateHolder.setValue(NoTutorial.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        return new ConsumeEventCoroutine(stateHolder, onConsume, completion);
    }

    public ConsumeEventCoroutine(MutableState stateHolder, Function1 onConsume, Continuation completion) {
        super(2, completion);
        this.stateHolder = stateHolder;
        this.onConsume = onConsume;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ConsumeEventCoroutine coroutine = (ConsumeEventCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
