package app.flow2;

import Aj.c_2;

import app.network.cache.DelegatingAdapter;

/**
 * Holds the resumed result and re-enters owner.invoke with itself.
 */
public final class ProducerContinuation extends c_2 {
    public int state;
    public Object result;
    public final DelegatingAdapter owner;

    public ProducerContinuation(DelegatingAdapter owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR keeps the lower state bits and adds only the sign bit.
        state |= Integer.MIN_VALUE;
        return owner.invoke(this);
    }
}
