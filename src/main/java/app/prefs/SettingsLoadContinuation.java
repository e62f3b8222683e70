/*
 * Resume frame for SuspendStateMachine.runStep: on resume it stores the input in result, sets the
 * top bit of label, and calls runStep again with a null first argument and itself.
 */
package app.prefs;

import continuations.Continuation;

import app.flow.SuspendStateMachine;

public final class SettingsLoadContinuation extends Continuation {

    public final SuspendStateMachine source;

    public int label;

    public Object result;

    public SettingsLoadContinuation(SuspendStateMachine $fetchData, app.coroutines.context.Continuation completion) {
        super(completion);
        source = $fetchData;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        result = input;
        label |= 0x80000000;
        return source.runStep(null, this);
    }
}
