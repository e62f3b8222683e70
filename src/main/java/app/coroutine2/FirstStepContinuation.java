package app.coroutine2;

import app.ui.MeetingDataMappers;
import com.selderia.techne_summit.modules.meeting.data.model.MeetingDataModel;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for getMeetingById. It holds the resume state and the last result, and resuming
 * it with the remote answer finishes the call.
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
        // mark the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        // Finishes getMeetingById with the remote answer: null stays null, a meeting is mapped.
        ResultKt.throwOnFailure(value);
        return value == null ? null : MeetingDataMappers.INSTANCE.toDomainModel((MeetingDataModel) value);
    }
}
