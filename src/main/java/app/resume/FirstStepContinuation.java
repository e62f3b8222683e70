/*
 * Continuation that resumes FlowStepper's fetchResult: it records the incoming result, sets the
 * sign bit of label and calls fetchResult with null and itself.
 */
package app.resume;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {

    public final FlowStepper owner;

    public int label;

    public Object result;

    public FirstStepContinuation(FlowStepper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object object;
        this.result = result;
        // OR keeps the lower bits of label intact, so only the sign bit changes between resumes.
        this.label |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED passes through unchanged. Any other result is wrapped in Result.
        if ((object = owner.fetchResult(null, this)) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return boxResult(object);
    }

    /** Result.box-impl, which Java cannot name directly. */
    private static Result boxResult(Object value) {
        try {
            return (Result) Result.class.getMethod("box-impl", Object.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as the method not being found, becomes an unchecked
            // IllegalStateException that carries the cause.
            throw new IllegalStateException(e);
        }
    }
}
