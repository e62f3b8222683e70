/*
 * Resume frame for ListMapper.emit: each resume saves the input in result, sets the top bit of
 * label and re-enters emit with a null value and this frame.
 */
package app.prefs;

import continuations.Continuation;

import app.favorites2.ListMapper;

public final class SettingsFlowContinuation extends Continuation {

    public final ListMapper source;

    public int label;

    public Object result;

    public SettingsFlowContinuation(ListMapper $fetchData, app.coroutines.context.Continuation completion) {
        super(completion);
        source = $fetchData;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        result = input;
        label |= 0x80000000;
        return source.emit(null, this);
    }
}
