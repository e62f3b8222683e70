package briridex;

/**
 * Holds the suspended state of a SelectorCollector call.
 */
public final class CollectContinuation extends Aj.c_2 {
    public int label;
    public Object result;
    public final SelectorCollector owner;

    public CollectContinuation(SelectorCollector selectorCollector, yj.c_2 continuation) {
        super(continuation);
        this.owner = selectorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the low state bits intact while marking this call as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-enters owner.a with null as the value; on resume, the state lives in this object.
        return this.owner.a(null, this);
    }
}
