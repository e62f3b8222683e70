/*
 * Continuation for a suspended call to TextInputEventHandler.receiveFlow. On resumption it stores
 * the resumed value in resumeLabel, sets the sign bit of result, and calls receiveFlow(0, this)
 * again with itself.
 */
package app.paging3;

import app.coroutines.context.Continuation;

import app.coroutines.internal.BaseContinuation;

import app.legacytext.TextInputEventHandler;

public final class CollectContinuation extends BaseContinuation {
    public int result;
    public Object resumeLabel;
    public final TextInputEventHandler source;

    public CollectContinuation(TextInputEventHandler textInputEventHandler, Continuation continuation) {
        super(continuation);
        this.source = textInputEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeLabel = obj;
        this.result |= Integer.MIN_VALUE;
        return this.source.receiveFlow(0, this);
    }
}
