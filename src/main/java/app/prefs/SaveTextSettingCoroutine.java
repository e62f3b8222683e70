/*
 * Saves a UserModel as text under the store's user preference key through a ResultWriter editor.
 * The model and the store come from the constructor. invoke uses create to build a copy bound to
 * the editor, runs the body once and returns Unit. The stored form is exactly the model's toString
 * output, so anything that reads the key back depends on that format.
 */
package app.prefs;

import continuations.ContinuationImpl;

import app.coroutine5.CoroutineSingletons;
import app.coroutines.context.Continuation;
import app.functions.Callback2;
import app.tutorial.model.UserModel;
import app.ui.ResultKt;

import storage.ResultWriter;

import core.Unit;

public final class SaveTextSettingCoroutine extends ContinuationImpl implements Callback2 {

    /**
     * Holds the UserModel itself; it is turned into text only when the body runs.
     */
    public final UserModel text;

    public final PreferenceStore settings;

    public Object editor;

    public SaveTextSettingCoroutine(PreferenceStore preferenceStore, UserModel userModel, Continuation continuation) {
        super(2, continuation);
        this.settings = preferenceStore;
        this.text = userModel;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        SaveTextSettingCoroutine repositoryCoroutine = new SaveTextSettingCoroutine(this.settings, this.text, completion);
        repositoryCoroutine.editor = p1;
        return repositoryCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ResultWriter rawEditor = (ResultWriter) p1;
        Continuation completion = (Continuation) p2;
        SaveTextSettingCoroutine repositoryCoroutine = (SaveTextSettingCoroutine) create(rawEditor, completion);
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
        UserModel user = text;
        // A null model throws a NullPointerException at toString here, after the failure check and
        // before anything is written.
        rawEditor.put(current.userPrefKey, user.toString());
        return Unit.INSTANCE;
    }
}
