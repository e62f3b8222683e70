/*
 * Continuation frame for ChatRepository.load that keeps the resume result and label. When resumed,
 * it re-enters load with a null first argument and itself, so load reads its progress from this
 * object.
 */
package app.chat2;

import app.repository.ChatRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChatContinuation extends ContinuationImpl {
    public final ChatRepository owner;
    public int label;
    public Object result;

    public ChatContinuation(ChatRepository chatRepositoryImpl, Continuation continuation) {
        super(continuation);
        owner = chatRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the owner's state machine.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
