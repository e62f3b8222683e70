/*
 * Continuation that, on resume, stores the result, sets the sign bit of label and returns
 * owner.refresh(this) exactly as produced, without wrapping it in Result.
 */
package app.resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FourthStepContinuation extends ContinuationImpl {

    public final FlowStepper owner;

    public int label;

    public Object result;

    public FourthStepContinuation(FlowStepper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.refresh(this);
    }
}
