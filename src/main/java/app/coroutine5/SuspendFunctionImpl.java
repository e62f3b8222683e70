/*
 * Continuation whose invokeSuspend passes the resume value to A5_2.c and then returns that same
 * value as its result; the constructor only forwards the completion and context to
 * ContinuationImpl.
 */
package app.coroutine5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import Y5.A5_2;

public final class SuspendFunctionImpl extends ContinuationImpl {

    /**
     * @param completion continuation to resume when this one completes
     */
    public SuspendFunctionImpl(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public Object invokeSuspend(Object o) {
        A5_2.c(o);
        return o;
    }
}
