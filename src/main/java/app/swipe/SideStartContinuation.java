/*
 * Continuation frame for SwipeHandler.animateSwipe that stores the resume result and label. When
 * resumed, it calls animateSwipe again with a null first argument and itself, so the function
 * continues from this frame.
 */
package app.swipe;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SideStartContinuation extends ContinuationImpl {
    public final SwipeHandler owner;
    public Object result;
    public int resumeLabel;

    public SideStartContinuation(SwipeHandler swipeContainerKt, ContinuationImpl continuation) {
        super(continuation);
        owner = swipeContainerKt;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the owner's state machine.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.animateSwipe(null, this);
    }
}
