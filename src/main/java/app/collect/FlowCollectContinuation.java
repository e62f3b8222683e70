package app.collect;

import Aj.c_2;

import app.internal.FlowCollector;

import wj.n_2;

import app.coroutine5.a_2;

public final class FlowCollectContinuation extends c_2 {
    public int label;
    public Object result;
    public final FlowCollector owner;

    public FlowCollectContinuation(FlowCollector owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set, and the lower label bits are preserved.
        label |= Integer.MIN_VALUE;
        Object local = owner.loadItems(0, 0, this);
        // The suspension marker must pass through unwrapped, and only a finished result is wrapped
        // in n_2.
        if (local == a_2.COROUTINE_SUSPENDED) {
            return local;
        }
        return new n_2(local);
    }
}
