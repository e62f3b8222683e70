/*
 * Continuation for FilterFlow.runStep. Each resume stores the result, sets the top bit of label,
 * and calls runStep again with a null first argument and itself.
 */
package app.flow.core;

import Ca.FilterFlow;

public final class ContinuationWrapper extends Aj.c_2 {
    public final FilterFlow owner;
    public int label;

    public Object result;

    public ContinuationWrapper(FilterFlow filterFlow, yj.c_2 continuation) {
        super(continuation);
        this.owner = filterFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runStep(null, this);
    }
}
