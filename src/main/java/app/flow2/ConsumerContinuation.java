package app.flow2;

import Aj.c_2;

import app.internal.ProxyTask;

/**
 * Same shape as ProducerContinuation, but it resumes through a ProxyTask owner.
 */
public final class ConsumerContinuation extends c_2 {
    public int state;
    public Object result;
    public final ProxyTask owner;

    public ConsumerContinuation(ProxyTask proxyTask, c_2 continuation) {
        super(continuation);
        this.owner = proxyTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, and the lower state bits are kept.
        this.state |= Integer.MIN_VALUE;
        return owner.invoke(this);
    }
}
