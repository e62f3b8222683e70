/*
 * Continuation for loadMeetingModel. invokeSuspend stores the resumed result, sets the sign bit of
 * flags and calls loadMeetingModel again with this same continuation.
 */
package app.meeting.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final AgendaViewModel owner;

    public SuspendContinuation(AgendaViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        result = state;
        flags |= Integer.MIN_VALUE;
        return owner.loadMeetingModel(this);
    }
}
