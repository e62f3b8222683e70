/*
 * Resumes a suspended fetchEvents call. invokeSuspend keeps the delivered result, sets the sign
 * bit of label, and calls repository.fetchEvents(0, this) again with this same object.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final EventsRepository repository;

    public ResumeContinuation(EventsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchEvents(0, this);
    }
}
