/*
 * Runs ReminderSettingsViewModel.initTimeRange as a coroutine body. create builds a new instance
 * for the same view model. The body calls initTimeRange once and returns Unit without suspending,
 * so each run finishes in a single step.
 */
package app.flow3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResumeActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReminderSettingsViewModel viewModel;

    public ResumeActionCoroutine(ReminderSettingsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so initTimeRange does not run in that case.
        ResultKt.throwOnFailure(p1);
        viewModel.initTimeRange();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object p1, Continuation completion) {
        // The scope argument is not kept; only the view model and the completion are carried into
        // the new instance.
        return new ResumeActionCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new coroutine and runs it at once with Unit.INSTANCE as its input.
        ResumeActionCoroutine coroutine = (ResumeActionCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
