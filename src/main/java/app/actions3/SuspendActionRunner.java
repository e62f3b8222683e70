/*
 * Continuation for a suspending call to InterestRequestActions.fetch. Each resumption stores the
 * incoming result, sets the top bit of label and calls fetch(0, 0, this) again with itself as
 * continuation. The COROUTINE_SUSPENDED marker is returned unchanged; any other value is wrapped
 * in a kotlin.Result.
 */
package app.actions3;

import app.requests.InterestRequestActions;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.coroutine5.CoroutineSingletons;

public final class SuspendActionRunner extends ContinuationImpl {
    public int label;
    public Object result;
    public final InterestRequestActions owner;

    public SuspendActionRunner(InterestRequestActions actions, Continuation continuation) {
        super(continuation);
        this.owner = actions;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.owner.fetch(0, 0, this);
        return fetched == CoroutineSingletons.COROUTINE_SUSPENDED ? fetched : boxResult(fetched);
    }

    /** Result.box-impl, which Java cannot name directly. */
    private static Result boxResult(Object value) {
        try {
            // The method is looked up reflectively on every call. A lookup or invocation failure
            // comes out as an IllegalStateException wrapping the reflective error.
            return (Result) Result.class.getMethod("box-impl", Object.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
