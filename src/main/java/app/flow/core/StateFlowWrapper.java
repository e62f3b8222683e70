/*
 * Read-only wrapper around a StateSharedFlow. collect and getValue forward to the wrapped flow,
 * and b returns this wrapper unchanged for some fusion requests instead of building a new flow.
 */
package app.flow.core;

public final class StateFlowWrapper implements StateFlow, Flow, Wj.C_2 {
    public final StateFlow delegate;

    public StateFlowWrapper(StateSharedFlow stateFlow) {
        this.delegate = stateFlow;
    }

    @Override
    public final Flow b(yj.h coroutineContext, int i, Uj.a_2 bufferOverflow) {
        // Capacity 0, 1 or -2 together with DROP_OLDEST returns this. For example, capacity 1 with
        // DROP_OLDEST returns this, while capacity 1 with SUSPEND or capacity 2 with DROP_OLDEST
        // goes to fuseHelper.
        if ((i >= 0 && i < 2) || i == -2) {
            if (bufferOverflow == Uj.a_2.DROP_OLDEST) {
                return this;
            }
        }
        return ChannelFlowHelpers.fuseHelper(this, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, yj.c_2 continuation) {
        return this.delegate.collect(flowCollector, continuation);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
