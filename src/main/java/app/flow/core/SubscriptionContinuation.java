/*
 * Continuation for SubscriptionBase.collect that keeps a Wj.F_2 flow across suspensions. On resume
 * it stores the result, sets the top bit of label, and calls collect with a null collector and
 * itself.
 */
package app.flow.core;

import M2.SubscriptionBase;

public final class SubscriptionContinuation extends Aj.c_2 {
    public Wj.F_2 flow;
    public int label;
    public final SubscriptionBase owner;

    public Object result;

    public SubscriptionContinuation(SubscriptionBase subscriptionBase, yj.c_2 continuation) {
        super(continuation);
        this.owner = subscriptionBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
