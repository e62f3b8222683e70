/*
 * Holds the state changePassword needs to suspend and continue later: a label, the latest result
 * and the owning PasswordChanger. Resuming stores the result, sets the sign bit of label and
 * re-enters changePassword with this object, passing null for both of its other arguments.
 */
package app.flow.suspend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PasswordChanger this$0;

    public SuspendingContinuation(PasswordChanger changer, Continuation $completion) {
        super($completion);
        this.this$0 = changer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.this$0.changePassword(null, null, this);
    }
}
