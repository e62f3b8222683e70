/*
 * Coroutine body that reads a state's current value once and, if it is a non-null AgendaRow,
 * passes it to a callback. create builds a fresh instance around the same state and callback with
 * the given continuation. invoke runs that instance's invokeSuspend once and returns Unit.
 */
package app.compose4;

import app.coroutines.internal.ContinuationImpl;

import app.runtime.ComposeState;

import app.agenda2.AgendaRow;

import app.coroutine5.CoroutineSingletons;

import app.coroutines.context.Continuation;

import app.functions.Callback1;

import app.functions.Callback2;

import app.ui.ResultKt;

import coroutine.start.CoroutineScope;

import app.core.Unit;

public final class ValueObserverCoroutine extends ContinuationImpl implements Callback2 {
    public final Callback1 onValue;
    public final ComposeState stateHolder;

    public ValueObserverCoroutine(ComposeState composeState, Callback1 callback1, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = composeState;
        this.onValue = callback1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ValueObserverCoroutine(this.stateHolder, this.onValue, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueObserverCoroutine valueObserverCoroutine = (ValueObserverCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        valueObserverCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes through ResultKt.checkResult before the state is read.
        ResultKt.checkResult(obj);
        // The value is read only at this moment; later changes to the state reach onValue only if
        // this body runs again.
        AgendaRow agendaRow = (AgendaRow) this.stateHolder.getValue();
        // A null value is skipped, so onValue never receives null.
        if (agendaRow != null) {
            this.onValue.invoke(agendaRow);
        }
        return Unit.INSTANCE;
    }
}
