/*
 * Keeps the suspended state of NotificationRepository.fetchNotifications. On resumption
 * invokeSuspend records the value and sets the sign bit of label. It then calls fetchNotifications
 * again with zero for both numeric arguments and this continuation.
 */
package notification;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* This class extends Continuation */
public final class NotificationFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NotificationRepository repository;

    public NotificationFetchContinuation(NotificationRepository notificationRepository, Continuation continuation) {
        super(continuation);
        this.repository = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchNotifications(0, 0, this);
    }
}
