/*
 * Continuation frame for BririDex.filter. On resume it stores the value in result, sets label's
 * sign bit and calls filter again with null and this frame.
 */
package app.favourites;

import briridex.BririDex;
import continuations.Continuation;

public final class StateContinuation extends Continuation {
    public int label;
    public Object result;
    public final BririDex this$0;

    public StateContinuation(BririDex bririDex, app.coroutines.context.Continuation continuation) {
        super(continuation);
        this.this$0 = bririDex;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.filter(null, this);
    }
}
