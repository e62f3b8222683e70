/*
 * Resume frame for PreferenceStore.readUserPref: on resume it records the input, sets the sign bit
 * of label, and re-enters readUserPref passing itself as the continuation.
 */
package app.prefs;

import kotlin.coroutines.Continuation;

public final class SettingsSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final PreferenceStore owner;

    public Object result;

    public int label;

    public SettingsSyncContinuation(PreferenceStore preferenceStore, Continuation continuation) {
        super(continuation);
        this.owner = preferenceStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readUserPref(this);
    }
}
