/*
 * Coroutine body that logs each emitted int under the PAGINGDEBUG tag. create copies the int
 * argument into emittedValue of a new instance, so every emission gets its own instance. invoke
 * builds that instance, runs its invokeSuspend once and returns Unit.
 */
package app.paging3;

import app.coroutines.internal.ContinuationImpl;

import app.coroutines.context.Continuation;

import app.coroutine5.CoroutineSingletons;

import app.functions.Callback2;

import app.logging.StringBuilderFactory;

import app.ui.ResultKt;

import app.core.Unit;

public final class FlowEmitLogger extends ContinuationImpl implements Callback2 {
    public int emittedValue;

    public FlowEmitLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlowEmitLogger flowEmitLogger = new FlowEmitLogger(2, continuation);
        // obj must be a Number; its int value is what the new instance will log.
        flowEmitLogger.emittedValue = ((Number) obj).intValue();
        return flowEmitLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        FlowEmitLogger flowEmitLogger = (FlowEmitLogger) create(Integer.valueOf(intValue), continuation);
        Unit unit = Unit.INSTANCE;
        flowEmitLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(obj);
        int i = this.emittedValue;
        // For an emission of 3 this calls StringBuilderFactory.log(3, "FLOW EMITTED ",
        // "PAGINGDEBUG"); nothing else happens, and the body never suspends.
        StringBuilderFactory.log(i, "FLOW EMITTED ", "PAGINGDEBUG");
        return Unit.INSTANCE;
    }
}
