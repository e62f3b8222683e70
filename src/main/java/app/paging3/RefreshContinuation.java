/*
 * Continuation for a suspended SuspendStateMachine.runStep call. Each resumption stores the
 * resumed value in pageIndex, sets the sign bit of result, and calls runStep(null, this) again
 * with itself.
 */
package app.paging3;

import app.coroutines.context.Continuation;

import app.coroutines.internal.BaseContinuation;

import app.flow.SuspendStateMachine;

import app.flow.core.FlowCollector;

public final class RefreshContinuation extends BaseContinuation {
    public int emitter;
    public Object pageIndex;
    public FlowCollector collector;
    public final SuspendStateMachine pager;
    public int result;

    public RefreshContinuation(SuspendStateMachine suspendStateMachine, Continuation continuation) {
        super(continuation);
        this.pager = suspendStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pageIndex = obj;
        this.result |= Integer.MIN_VALUE;
        return this.pager.runStep(null, this);
    }
}
