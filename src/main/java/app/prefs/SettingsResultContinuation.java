/*
 * Resume frame for PreferenceStore.isTutorialViewed: on resume it stores the input, sets the sign
 * bit of label and calls isTutorialViewed(null, this) again.
 */
package app.prefs;

import continuations.Continuation;

import storage.DaoHolder;

import app.coroutine5.CoroutineSingletons;

import java.io.Serializable;

import core.Result;

public final class SettingsResultContinuation extends Continuation {

    public final PreferenceStore owner;

    public DaoHolder key;

    public Object result;

    public int label;

    public SettingsResultContinuation(PreferenceStore preferenceStore, Continuation continuation) {
        super(continuation);
        this.owner = preferenceStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable tutorialViewed = this.owner.isTutorialViewed(null, this);
        // The suspended marker is returned as it is, so the caller suspends too; any other value
        // is wrapped in a new Result.
        return tutorialViewed == CoroutineSingletons.COROUTINE_SUSPENDED ? tutorialViewed : new Result(tutorialViewed);
    }
}
