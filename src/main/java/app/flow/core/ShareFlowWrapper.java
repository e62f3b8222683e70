/*
 * Read-only view of a SharedFlowImpl. collect forwards to the wrapped flow, and b hands fusion
 * with a context, capacity and overflow policy to ChannelFlowHelpers.fuseHelper. Callers get no
 * handle to the underlying implementation type.
 */
package app.flow.core;

public final class ShareFlowWrapper implements SharedFlowBase, Flow, Wj.C_2 {

    public final SharedFlowBase delegate;

    public ShareFlowWrapper(SharedFlowImpl sharedFlow) {
        this.delegate = sharedFlow;
    }

    @Override
    public final Flow b(yj.h coroutineContext, int i, Uj.a_2 bufferOverflow) {
        return ChannelFlowHelpers.fuseHelper(this, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, yj.c_2 continuation) {
        return this.delegate.collect(flowCollector, continuation);
    }
}
