/*
 * Resume hook for InterestRepository.respondToInterest: it records the resumed value, sets the
 * sign bit of label and re-enters respondToInterest with a null user argument and itself.
 */
package app.showinterest;

import app.coroutines.context.Continuation;
import app.user.User;

public final class UserContinuation extends Continuation {
    public Object result;

    public int label;

    /**
     * The user field is never written in this class.
     */
    public User user;
    public final InterestRepository owner;

    public UserContinuation(InterestRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object invoke;
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        invoke = this.owner.respondToInterest(null, this);

        return invoke;
    }
}
