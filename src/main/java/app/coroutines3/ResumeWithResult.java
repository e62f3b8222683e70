/*
 * Continuation state for the suspending fetchNotifications call: on resume it stores the incoming
 * value, sets the sign bit of its label and calls fetchNotifications again with itself so the
 * method can carry on from its saved point.
 */
package app.coroutines3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import notification.NotificationRepository;

public final class ResumeWithResult extends ContinuationImpl {
    public int label;
    public Object result;
    public final NotificationRepository this$0;

    public ResumeWithResult(NotificationRepository notificationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchNotifications(0, 0, this);
    }
}
