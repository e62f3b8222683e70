package app.coroutine5;

import Aj.g_2;

import Y5.A5_2;

import kotlin.coroutines.Continuation;

public final class SuspendLambda extends g_2 {

    /**
     * @param completion continuation to resume when this one completes
     */
    public SuspendLambda(Continuation completion) {
        super(completion);
    }

    /**
     * Hands the resume value back unchanged once A5_2.c has returned.
     */
    @Override
    public Object invokeSuspend(Object o) {
        A5_2.c(o);
        return o;
    }
}
