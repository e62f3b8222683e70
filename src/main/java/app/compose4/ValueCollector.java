/*
 * Runs as a one-shot coroutine step that hands the session model currently held in a compose state
 * to a callback. create copies the state and callback into a fresh instance for a new
 * continuation, and invoke runs that instance's invokeSuspend straight away with Unit.
 */
package app.compose4;

import app.coroutine5.CoroutineSingletons;
import app.coroutines.context.Continuation;
import app.functions.Callback1;
import app.functions.Callback2;
import app.session.SessionBaseUiModel;
import app.ui.ResultKt;

import continuations.ContinuationImpl;

import core.Unit;

import coroutine.start.CoroutineScope;

import runtime.ComposeState;

public final class ValueCollector extends ContinuationImpl implements Callback2 {
    public final Callback1 onValue;
    public final ComposeState state;

    public ValueCollector(ComposeState composeState, Callback1 callback1, Continuation continuation) {
        super(2, continuation);
        this.state = composeState;
        this.onValue = callback1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ValueCollector(this.state, this.onValue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValueCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the state is read.
        ResultKt.throwOnFailure(obj);
        SessionBaseUiModel sessionBaseUiModel = (SessionBaseUiModel) this.state.getValue();
        // When the state holds null, the callback is not called and the step simply returns Unit.
        if (sessionBaseUiModel != null) {
            this.onValue.invoke(sessionBaseUiModel);
        }
        return Unit.INSTANCE;
    }
}
