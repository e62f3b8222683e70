package app.prefs;

import continuations.ContinuationImpl;

import app.coroutine5.CoroutineSingletons;
import app.coroutines.context.Continuation;
import app.functions.Callback2;
import app.ui.ResultKt;

import storage.ResultWriter;

import core.Unit;

/**
 * Writes true under the onboarding-viewed key and nothing else. No path in this class writes
 * false.
 */
public final class SaveDisabledSettingCoroutine extends ContinuationImpl implements Callback2 {

    public final PreferenceStore settings;

    public Object editor;

    public SaveDisabledSettingCoroutine(PreferenceStore preferenceStore, Continuation continuation) {
        super(2, continuation);
        this.settings = preferenceStore;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        SaveDisabledSettingCoroutine repositoryCoroutine = new SaveDisabledSettingCoroutine(this.settings, completion);
        repositoryCoroutine.editor = p1;
        return repositoryCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ResultWriter rawEditor = (ResultWriter) p1;
        Continuation completion = (Continuation) p2;
        // Each call works on a new instance holding the given editor.
        SaveDisabledSettingCoroutine repositoryCoroutine = (SaveDisabledSettingCoroutine) create(rawEditor, completion);
        Unit unit = Unit.INSTANCE;

        // Completes without suspending, so Unit is returned directly.
        repositoryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        ((ResultWriter) editor).put(settings.onBoardingViewedKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
