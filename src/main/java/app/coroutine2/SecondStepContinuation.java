package app.coroutine2;

import app.zentador.ZentaDorReasonDomainModel;
import com.selderia.techne_summit.modules.request_details.data.models.ZentaDorReasonDataModel;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for getRejectionReasons. It holds the resume state and the last result, and resuming
 * it with the remote answer finishes the call.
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
        // mark the continuation as resumed
        this.state |= Integer.MIN_VALUE;
        // Finishes getRejectionReasons with the remote answer, mapped reason by reason.
        ResultKt.throwOnFailure(value);
        List<ZentaDorReasonDomainModel> reasons = new ArrayList<>();
        for (ZentaDorReasonDataModel it : (List<ZentaDorReasonDataModel>) value) {
            reasons.add(new ZentaDorReasonDomainModel(it.getBody(), it.getId()));
        }
        return reasons;
    }
}
