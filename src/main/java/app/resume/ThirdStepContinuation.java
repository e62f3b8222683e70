package app.resume;

public final class ThirdStepContinuation extends Aj.c_2 {

    public final FlowStepper owner;

    public int label;

    public Object result;

    public ThirdStepContinuation(FlowStepper owner, Aj.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks label as a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters handle with null; the result is returned unwrapped.
        return owner.handle(null, this);
    }
}
