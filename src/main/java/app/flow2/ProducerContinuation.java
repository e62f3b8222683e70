/*
 * Resumption frame for a suspended DelegatingAdapter call; invokeSuspend saves the incoming value,
 * sets the top bit of state, then hands this object to owner.invoke and returns what that call
 * returns.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.network.cache.DelegatingAdapter;

public final class ProducerContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final DelegatingAdapter owner;

    public ProducerContinuation(DelegatingAdapter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        state |= Integer.MIN_VALUE;
        return owner.invoke(this);
    }
}
