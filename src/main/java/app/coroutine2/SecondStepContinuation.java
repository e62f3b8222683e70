package app.coroutine2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for getRejectionReasons. It holds the resume state and the last result that the
 * repository reads back when it resumes.
 */
public final class SecondStepContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final MeetingRepository owner;

    public SecondStepContinuation(MeetingRepository owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // mark the continuation as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        // Re-enters getRejectionReasons with this continuation so it resumes from the saved state.
        return this.owner.getRejectionReasons(this);
    }
}
