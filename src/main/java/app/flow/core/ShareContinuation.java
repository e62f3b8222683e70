/*
 * Continuation for SuspendStateMachine.runStep that keeps a collector and a state object across
 * suspensions. On resume it stores the result, sets the top bit of label, and calls runStep again.
 */
package app.flow.core;

import E0.SuspendStateMachine;

public final class ShareContinuation extends Aj.c_2 {
    public FlowCollector collector;
    public int label;
    public final SuspendStateMachine owner;

    public Object result;
    public Object state;

    public ShareContinuation(SuspendStateMachine subscriptionState, yj.c_2 continuation) {
        super(continuation);
        this.owner = subscriptionState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runStep(null, this);
    }
}
