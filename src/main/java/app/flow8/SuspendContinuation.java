/*
 * Continuation that resumes a suspended call to owner.fetch: it records the resume value, flags
 * the label and calls fetch again with itself as the continuation. It passes a suspended marker
 * straight through and wraps any other outcome in a Result.
 */
package app.flow8;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.coroutine5.CoroutineSingletons;

import scope.ScopeOwner;

import kotlin.Result;

/**
 * Continuation state for a suspending call to {@code fetch}.
 */
public final class SuspendContinuation extends ContinuationImpl {

    /**
     * Holds the last value this continuation was resumed with, so fetch can read it on re-entry.
     */
    public Object result;

    /**
     * Uses its sign bit as the resume flag, while the lower bits remain free for a step index.
     */
    public int label;

    public final scope.ScopeOwner owner;

    public SuspendContinuation(ScopeOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object o) {
        final SuspendContinuation suspendContinuation = this;
        suspendContinuation.result = o;
        // Marks that the call resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        Object outcome = owner.fetch(0, 0, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        } else {
            // Wraps the completed value so that the caller sees a Result rather than the raw fetch
            // outcome.
            return new Result(outcome);
        }
    }
}
