/*
 * Keeps the suspended state of NotificationRepository.markNotificationSeen. On resumption
 * invokeSuspend records the incoming value and sets the sign bit of label. It then calls
 * markNotificationSeen again with zero and this continuation.
 */
package notification;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* This class extends from Continuation */
public final class NotificationRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NotificationRepository repository;

    public NotificationRetryContinuation(NotificationRepository notificationRepository, Continuation continuation) {
        super(continuation);
        this.repository = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.markNotificationSeen(0, this);
    }
}
