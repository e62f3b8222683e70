/*
 * Resume hook for MeetingListLoader.loadMeetings: it stores the resumed value in result, sets the
 * sign bit of bitMask and calls loadMeetings again with itself as the continuation.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int bitMask;
    public Object result;
    public final MeetingListLoader owner;

    public SuspendContinuation(MeetingListLoader loader, Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override // app.coroutines.context.Continuation
    public final Object invokeSuspend(Object continuation) {
        Object result;
        this.result = continuation;
        // OR with Integer.MIN_VALUE sets only the top bit, so 1 becomes -2147483647.
        this.bitMask |= Integer.MIN_VALUE;
        result = this.owner.loadMeetings(0, 0, this);

        return result;
    }
}
