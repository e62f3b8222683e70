/*
 * Resumption frame for a suspended ProxyTask call: invokeSuspend records the delivered value in
 * result, sets the sign bit of state and re-enters owner.invoke with this object, returning its
 * value unchanged.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.internal.ProxyTask;

public final class ConsumerContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final ProxyTask owner;

    public ConsumerContinuation(ProxyTask proxyTask, Continuation continuation) {
        super(continuation);
        this.owner = proxyTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return owner.invoke(this);
    }
}
