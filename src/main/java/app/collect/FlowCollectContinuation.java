/*
 * Resumption frame for a suspended FlowCollector.loadItems call: when the coroutine machinery
 * delivers a result, invokeSuspend stores it, flags label and calls loadItems again with this
 * object as the continuation, passing a suspension straight through.
 */
package app.collect;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.internal.FlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowCollector owner;

    public FlowCollectContinuation(FlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit before this object is handed to loadItems, leaving the lower bits of
        // label as they were.
        label |= Integer.MIN_VALUE;
        Object local = owner.loadItems(0, 0, this);
        // The suspension marker must pass through unwrapped, and only a finished result is wrapped
        // in Result.
        if (local == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return local;
        }
        return boxResult(local);
    }

    /** Result.box-impl, which Java cannot name directly. */
    private static Result boxResult(Object value) {
        try {
            return (Result) Result.class.getMethod("box-impl", Object.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, including an exception thrown inside box-impl, surfaces as
            // an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
