/*
 * Writes one boolean, fixed at construction, under one DaoHolder key into a ResultWriter editor
 * supplied on each call. invoke has create copy the key and value into a new instance bound to
 * that editor. It then runs that instance's invokeSuspend straight away and returns Unit. The body
 * has no suspension point, so one pass does all the work.
 */
package app.prefs;

import continuations.ContinuationImpl;

import app.coroutine5.CoroutineSingletons;
import app.coroutines.context.Continuation;
import app.functions.Callback2;
import app.ui.ResultKt;

import storage.DaoHolder;
import storage.ResultWriter;

import core.Unit;

public final class SaveBooleanSettingCoroutine extends ContinuationImpl implements Callback2 {

    public final DaoHolder key;

    public final boolean value;

    /**
     * Only create assigns this. invokeSuspend calls set on it, so running the body on an instance
     * made by the constructor alone would meet a null editor.
     */
    public Object editor;

    public SaveBooleanSettingCoroutine(DaoHolder key, boolean value, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        SaveBooleanSettingCoroutine repositoryCoroutine = new SaveBooleanSettingCoroutine(this.key, this.value, completion);
        repositoryCoroutine.editor = p1;
        return repositoryCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ResultWriter rawEditor = (ResultWriter) p1;
        Continuation completion = (Continuation) p2;
        SaveBooleanSettingCoroutine repositoryCoroutine = (SaveBooleanSettingCoroutine) create(rawEditor, completion);
        Unit unit = Unit.INSTANCE;

        repositoryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs before the write, so an exception raised here leaves the editor untouched.
        ResultKt.throwOnFailure(input);
        ResultWriter rawEditor = (ResultWriter) editor;
        Boolean b = Boolean.valueOf(value);

        rawEditor.set(key, b);
        return Unit.INSTANCE;
    }
}
