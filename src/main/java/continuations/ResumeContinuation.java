/*
 * Carries the suspended state of FilterOptionsRemoteSource.fetchFilterOptions. On resumption
 * invokeSuspend stores the incoming result and sets the sign bit of label. It then re-enters
 * fetchFilterOptions, passing this object as its continuation.
 */
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* This class extends Continuation */
public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FilterOptionsRemoteSource source;

    public ResumeContinuation(FilterOptionsRemoteSource filterOptionsRemoteSource, Continuation continuation) {
        super(continuation);
        this.source = filterOptionsRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.fetchFilterOptions(this);
    }
}
