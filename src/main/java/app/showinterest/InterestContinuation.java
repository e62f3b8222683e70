/*
 * Resume hook for ListMapper.emit: it saves the resumed value in result, sets the top bit of label
 * and calls emit again with a null value and itself as the continuation, returning whatever emit
 * returns.
 */
package app.showinterest;

import app.coroutines.ContinuationCallback;
import app.coroutines.context.Continuation;
import app.favorites2.ListMapper;

public final class InterestContinuation extends Continuation {
    public int label;
    public Object result;
    public final ListMapper owner;

    public InterestContinuation(ListMapper owner, ContinuationCallback cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object invoke;
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        invoke = this.owner.emit(null, this);

        return invoke;
    }
}
