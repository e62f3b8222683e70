/*
 * Resume hook for InterestRepository.skipUser: it saves the resumed value, sets the sign bit of
 * label and re-enters skipUser with itself, returning its result.
 */
package app.showinterest;

import kotlin.coroutines.Continuation;

import com.selderia.techne_summit.modules.show_interest.data.retrofit.request.SkippedUserRequestModel;

public final class SkipUserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Left null by this class, since nothing in it reads or writes request.
     */
    public SkippedUserRequestModel request;
    public final InterestRepository owner;

    public SkipUserContinuation(InterestRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object continuation) {
        Object result;
        this.result = continuation;
        this.label |= Integer.MIN_VALUE;
        result = owner.skipUser(null, this);

        return result;
    }
}
