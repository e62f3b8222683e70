/*
 * Resume frame for PreferenceStore.updateTutorial: on resume it saves the input, flags label and
 * calls updateTutorial(false, null, this).
 */
package app.prefs;

import continuations.Continuation;

import app.coroutine5.CoroutineSingletons;

import core.Result;

public final class SettingsUpdateContinuation extends Continuation {

    public final PreferenceStore owner;

    public int label;

    public Object result;

    public SettingsUpdateContinuation(PreferenceStore owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.label |= 0x80000000;
        Object outcome = owner.updateTutorial(false, null, this);
        // Only the suspended marker passes through unwrapped; every other outcome is returned
        // inside a new Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
