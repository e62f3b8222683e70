package app.canvas;

import J0.d0_2;

import tutorial.TutorialRequest;
import tutorial.NoTutorial;

import Sj.y_2;

import Y5.A5_2;

import wj.B_2;

/**
 * Hands the pending tutorial request to onConsume once, then clears it.
 */
public final class ConsumeEventCoroutine extends Aj.i_2 implements Ij.p_2 {
    public final d0_2 stateHolder;
    public final Ij.l onConsume;

    @Override
    public final Object invokeSuspend(Object p1) {
        TutorialRequest request;
        zj.a_2 suspended = zj.a_2.COROUTINE_SUSPENDED;
        A5_2.c(p1);
        // A null holder or null value does nothing.
        if (stateHolder != null && (request = (TutorialRequest) stateHolder.getValue()) != null) {
            onConsume.invoke(request);
            // Resetting after onConsume means the request stays in place if onConsume throws. It
            // is cleared only after it has been handled.
            stateHolder.setValue(NoTutorial.INSTANCE);
        }
        return B_2.a;
    }

    @Override
    public final yj.c_2 create(Object p1, yj.c_2 completion) {
        return new ConsumeEventCoroutine(stateHolder, onConsume, completion);
    }

    public ConsumeEventCoroutine(d0_2 stateHolder, Ij.l onConsume, yj.c_2 completion) {
        super(2, completion);
        this.stateHolder = stateHolder;
        this.onConsume = onConsume;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a new coroutine and runs it immediately.
        ConsumeEventCoroutine coroutine = (ConsumeEventCoroutine) create((y_2) p1, (yj.c_2) p2);
        B_2 unit = B_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
