package app.coroutine2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for getMeetingById. It holds the resume state and the last result that the
 * repository reads back when it resumes.
 */
public final class FirstStepContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final MeetingRepository owner;

    public FirstStepContinuation(MeetingRepository owner, Continuation<Object> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // mark the continuation as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        // Passes 0 and this continuation so the repository resumes from the saved state.
        return this.owner.getMeetingById(0, this);
    }
}
