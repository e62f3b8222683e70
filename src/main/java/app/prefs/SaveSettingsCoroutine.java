/*
 * Resets the stored login data through a ResultWriter. The user preference and the auth token
 * become empty strings, and the logged-in flag becomes false. invoke builds a bound copy through
 * create, runs it once and returns Unit. All three puts happen in one body with no suspension
 * between them.
 */
package app.prefs;

import continuations.ContinuationImpl;

import app.coroutine5.CoroutineSingletons;
import app.coroutines.context.Continuation;
import app.functions.Callback2;
import app.ui.ResultKt;

import storage.ResultWriter;

import core.Unit;

public final class SaveSettingsCoroutine extends ContinuationImpl implements Callback2 {

    public final PreferenceStore settings;

    public Object editor;

    public SaveSettingsCoroutine(PreferenceStore preferenceStore, Continuation continuation) {
        super(2, continuation);
        this.settings = preferenceStore;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        SaveSettingsCoroutine repositoryCoroutine = new SaveSettingsCoroutine(this.settings, completion);
        repositoryCoroutine.editor = p1;
        return repositoryCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ResultWriter rawEditor = (ResultWriter) p1;
        Continuation completion = (Continuation) p2;
        SaveSettingsCoroutine repositoryCoroutine = (SaveSettingsCoroutine) create(rawEditor, completion);
        Unit unit = Unit.INSTANCE;

        repositoryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        ResultWriter rawEditor = (ResultWriter) editor;
        PreferenceStore current = settings;
        // The token and the user preference are overwritten with empty strings rather than
        // removed.
        rawEditor.put(current.userPrefKey, "");
        rawEditor.put(current.authTokenKey, "");
        Boolean b = Boolean.FALSE;
        // Written after the two string keys, so an exception in an earlier put leaves the flag at
        // its old value.
        rawEditor.put(current.loggedInKey, b);
        return Unit.INSTANCE;
    }
}
