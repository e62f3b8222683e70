/*
 * Coroutine body that tells the view model's consent loader to load, then returns Unit.
 */
package app.registration;

import suspension.ContinuationImpl;

import app.coroutines.context.Continuation;

import app.functions.ShutdownExecutor;

import app.ui.ResultKt;

import coroutine.start.CoroutineScope;

import core.Unit;

public final class ConsentCoroutine extends ContinuationImpl implements ShutdownExecutor {
    public final UserViewModel viewModel;

    public ConsentCoroutine(UserViewModel userViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = userViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConsentCoroutine(this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance around the given continuation and runs its body at
        // once with Unit.
        return ((ConsentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value, so load is not called in that case.
        ResultKt.throwOnFailure(obj);
        this.viewModel.consentLoader.load();
        return Unit.INSTANCE;
    }
}
