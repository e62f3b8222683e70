/*
 * Keeps the suspended state of NotificationRepository.sendNotification, including a
 * NotificationRequestModel field held across suspensions. On resumption invokeSuspend records the
 * value, sets the sign bit of label, and calls sendNotification again with a null request and this
 * continuation.
 */
package notification;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationRequestModel;

/* This class extends from Continuation */
public final class NotificationSendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public NotificationRequestModel request;
    public final NotificationRepository repository;

    public NotificationSendContinuation(NotificationRepository notificationRepository, Continuation continuation) {
        super(continuation);
        this.repository = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.sendNotification(null, this);
    }
}
