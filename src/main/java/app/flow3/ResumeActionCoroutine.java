package app.flow3;

import Sj.y_2;

import Y5.A5_2;

import wj.B_2;

/**
 * Coroutine body that calls initTimeRange and completes without suspending.
 */
public final class ResumeActionCoroutine extends Aj.i_2 implements Ij.p_2 {
    public final ReminderSettingsViewModel viewModel;

    public ResumeActionCoroutine(ReminderSettingsViewModel viewModel, yj.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    /**
     * All the work runs in one step, so there is no resume point to track.
     */
    @Override
    public final Object invokeSuspend(Object p1) {
        zj.a_2 suspended = zj.a_2.COROUTINE_SUSPENDED;
        A5_2.c(p1);
        viewModel.initTimeRange();
        return B_2.a;
    }

    @Override
    public final yj.c_2 create(Object p1, yj.c_2 completion) {
        // Each start gets a fresh instance sharing only the view model.
        return new ResumeActionCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new coroutine and runs it at once with B_2.a as its input.
        ResumeActionCoroutine coroutine = (ResumeActionCoroutine) create((y_2) p1, (yj.c_2) p2);
        B_2 unit = B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
