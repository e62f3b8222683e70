package app.resume;

import wj.n_2;

public final class FirstStepContinuation extends Aj.c_2 {

    public final FlowStepper owner;

    public int label;

    public Object result;

    public FirstStepContinuation(FlowStepper owner, Aj.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object object;
        this.result = result;
        // The sign bit marks label as a resumed call for the owner's suspend method.
        this.label |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED passes through unchanged. Any other result is wrapped in n_2.
        if ((object = owner.fetchResult(null, this)) == zj.a_2.COROUTINE_SUSPENDED) {
            return object;
        }
        return new n_2(object);
    }
}
