/*
 * Continuation frame for PasswordsRepository.changePassword. On resume it records the value, sets
 * label's sign bit and calls changePassword again with null arguments and this frame.
 */
package app.events;

import kotlin.coroutines.Continuation;

public final class EventContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final PasswordsRepository this$0;

    public EventContinuation(PasswordsRepository passwordsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = passwordsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.changePassword(null, null, this);
    }
}
