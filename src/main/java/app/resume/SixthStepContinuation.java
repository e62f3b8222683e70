/*
 * Continuation that, on resume, stores the result, sets the sign bit of label and calls
 * owner.updateUser with a null argument and itself, returning that call's value unchanged.
 */
package app.resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.selderia.techne_summit.modules.user.data.model.UserDataModel;

public final class SixthStepContinuation extends ContinuationImpl {

    public final FlowStepper owner;

    public UserDataModel user;

    public int label;

    public Object result;

    public SixthStepContinuation(FlowStepper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.updateUser(null, this);
    }
}
