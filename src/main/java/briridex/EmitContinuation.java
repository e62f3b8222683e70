package briridex;

/**
 * Holds the suspended state of a SelectorCollector call.
 */
public final class EmitContinuation extends Aj.c_2 {
    public int label;
    public Object result;
    public final SelectorCollector owner;

    public EmitContinuation(SelectorCollector selectorCollector, yj.c_2 continuation) {
        super(continuation);
        this.owner = selectorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the state bits, so the resumed call can be told apart from a
        // first one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
