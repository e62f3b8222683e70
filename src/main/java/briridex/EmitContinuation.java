/*
 * Records a suspended SelectorCollector.emit call. When resumed, invokeSuspend stores the
 * delivered value in result, sets label's top bit, and calls emit again with a null value and this
 * object.
 */
package briridex;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SelectorCollector owner;

    public EmitContinuation(SelectorCollector selectorCollector, Continuation continuation) {
        super(continuation);
        this.owner = selectorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
