/*
 * Resume frame for PreferenceStore.readAuthToken: each resume saves the input in result, sets the
 * sign bit of label and calls readAuthToken again with this frame.
 */
package app.prefs;

import kotlin.coroutines.Continuation;

public final class SettingsStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final PreferenceStore owner;

    public int label;

    public Object result;

    public SettingsStateContinuation(PreferenceStore owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.label |= 0x80000000;
        return this.owner.readAuthToken(this);
    }
}
