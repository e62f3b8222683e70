/*
 * Continuation that keeps SharedFlowImpl.collectStep's locals (channel, collector, queue, slot)
 * across suspensions. On resume it stores the result, sets the top bit of label, and calls
 * collectStep again with a null collector and itself.
 */
package app.flow.core;

public final class ChannelContinuation extends Aj.c_2 {
    public SharedFlowImpl channel;
    public FlowCollector collector;
    public int label;
    public final SharedFlowImpl owner;
    public Sj.h0_2 queue;
    public Object result;
    public ResumeSlot slot;

    public ChannelContinuation(SharedFlowImpl stateFlowImpl, yj.c_2 continuation) {
        super(continuation);
        this.owner = stateFlowImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SharedFlowImpl.collectStep(this.owner, null, this);
    }
}
