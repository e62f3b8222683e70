/*
 * Stores a given string as the auth token through a ResultWriter editor. The string and the
 * PreferenceStore are captured at construction. invoke has create copy both into a new instance
 * bound to the editor, runs its body once and returns Unit. The single put happens without any
 * suspension.
 */
package app.prefs;

import continuations.ContinuationImpl;

import app.coroutine5.CoroutineSingletons;
import app.coroutines.context.Continuation;
import app.functions.Callback2;
import app.ui.ResultKt;

import storage.ResultWriter;

import core.Unit;

public final class SaveStringSettingCoroutine extends ContinuationImpl implements Callback2 {

    public final PreferenceStore settings;

    /**
     * Passed unchanged to every copy that create makes; it is written as given, with no null or
     * empty check here.
     */
    public final String value;

    public Object editor;

    public SaveStringSettingCoroutine(PreferenceStore preferenceStore, String str, Continuation continuation) {
        super(2, continuation);
        this.settings = preferenceStore;
        this.value = str;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        SaveStringSettingCoroutine repositoryCoroutine = new SaveStringSettingCoroutine(this.settings, this.value, completion);
        repositoryCoroutine.editor = p1;
        return repositoryCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ResultWriter rawEditor = (ResultWriter) p1;
        Continuation completion = (Continuation) p2;
        SaveStringSettingCoroutine repositoryCoroutine = (SaveStringSettingCoroutine) create(rawEditor, completion);
        Unit unit = Unit.INSTANCE;

        repositoryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs ahead of the put, so a failed input writes nothing.
        ResultKt.throwOnFailure(input);
        ResultWriter rawEditor = (ResultWriter) editor;
        PreferenceStore current = settings;

        rawEditor.put(current.authTokenKey, value);
        return Unit.INSTANCE;
    }
}
