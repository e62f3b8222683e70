/*
 * Resume hook for InterestRepository.updateStatus that stores the resumed value in result and sets
 * the top bit of label, so that 0 becomes Integer.MIN_VALUE. It then calls updateStatus with
 * itself and returns its result.
 */
package app.showinterest;

import app.coroutines.context.Continuation;
import app.user.UserStatus;

public final class StatusContinuation extends Continuation {
    public Object result;
    public int label;
    public UserStatus status;
    public final InterestRepository owner;

    public StatusContinuation(InterestRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object userStatus) {
        Object invoke;
        this.result = userStatus;
        this.label |= Integer.MIN_VALUE;
        invoke = this.owner.updateStatus(null, this);

        return invoke;
    }
}
