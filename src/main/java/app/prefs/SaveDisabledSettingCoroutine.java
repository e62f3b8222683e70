/*
 * Sets the store's onboarding-viewed preference to true in an AndroidX DataStore
 * MutablePreferences. invoke takes the preferences and a completion and has create build a fresh
 * lambda bound to them. It runs that lambda's body once and returns Unit without waiting, since no
 * step suspends.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveDisabledSettingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PreferenceStore settings;

    /**
     * Holds the MutablePreferences passed to create; it stays null on an instance built only by
     * the constructor.
     */
    public Object editor;

    public SaveDisabledSettingCoroutine(PreferenceStore preferenceStore, Continuation continuation) {
        // Kotlin's SuspendLambda takes the arity first; 2 matches the preferences and completion
        // that invoke receives.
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
        MutablePreferences rawEditor = (MutablePreferences) p1;
        Continuation completion = (Continuation) p2;
        SaveDisabledSettingCoroutine repositoryCoroutine = (SaveDisabledSettingCoroutine) create(rawEditor, completion);
        Unit unit = Unit.INSTANCE;

        // The value from invokeSuspend is dropped and Unit returned instead, which matches a body
        // that never returns COROUTINE_SUSPENDED.
        repositoryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Kotlin's throwOnFailure rethrows the exception of a failed Result, so a failed resume
        // stops before the preference is written.
        ResultKt.throwOnFailure(input);
        ((MutablePreferences) editor).set(settings.getOnBoardingViewedKey(), Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
