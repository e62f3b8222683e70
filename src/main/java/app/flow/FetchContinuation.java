/*
 * Continuation that keeps the scope and resume result of a suspended awaitEvent call, and
 * re-enters that call when the coroutine resumes.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import pointer.EventScope;

import ui.PointerGestures;

public final class FetchContinuation extends ContinuationImpl {
    public EventScope owner;
    public Object result;
    public int label;

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags label's sign bit, then re-enters with this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return PointerGestures.awaitEvent(null, this);
    }

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }
}
