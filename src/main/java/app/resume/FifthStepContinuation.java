package app.resume;

import wj.n_2;

public final class FifthStepContinuation extends Aj.c_2 {

    public final FlowStepper owner;

    public int label;

    public Object result;

    public FifthStepContinuation(FlowStepper owner, Aj.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object object;
        this.result = result;
        // The sign bit marks label as a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with false and null. COROUTINE_SUSPENDED passes through; any other result is
        // wrapped in n_2.
        if ((object = owner.fetchResultWithFlag(false, null, this)) == zj.a_2.COROUTINE_SUSPENDED) {
            return object;
        }
        return new n_2(object);
    }
}
