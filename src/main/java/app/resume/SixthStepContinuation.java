package app.resume;

import com.selderia.techne_summit.modules.user.data.model.UserDataModel;

public final class SixthStepContinuation extends Aj.c_2 {

    public final FlowStepper owner;

    public UserDataModel user;

    public int label;

    public Object result;

    public SixthStepContinuation(FlowStepper owner, Aj.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks label as a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateUser with null; the result is returned unwrapped.
        return owner.updateUser(null, this);
    }
}
