/*
 * Continuation that, on resume, stores the result, sets the sign bit of label and returns
 * owner.handle(null, this) unchanged.
 */
package app.resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdStepContinuation extends ContinuationImpl {

    public final FlowStepper owner;

    public int label;

    public Object result;

    public ThirdStepContinuation(FlowStepper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.handle(null, this);
    }
}
