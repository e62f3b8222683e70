/*
 * Holds resume state for UserRepository.fetchUsers: invokeSuspend stores the resumed result, sets
 * the sign bit of label, and calls fetchUsers again, passing itself.
 */
package app.coroutine4;

import coroutines.Continuation;

public final class SuspendStateMachine extends Continuation {
    public final UserRepository this$0;

    public int label;
    public Object result;

    public SuspendStateMachine(UserRepository userRepository, Continuation completion) {
        super(completion);
        this.this$0 = userRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchUsers(0, this);
    }
}
