package briridex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of a SelectorCollector call.
 */
public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SelectorCollector owner;

    public CollectContinuation(SelectorCollector selectorCollector, Continuation continuation) {
        super(continuation);
        this.owner = selectorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the low state bits intact while marking this call as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-enters owner.emit with null as the value; on resume, the state lives in this object.
        return this.owner.emit(null, this);
    }
}
