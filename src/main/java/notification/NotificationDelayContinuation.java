/*
 * Carries the suspended state of NotificationRepository.getBearerToken. Its observer and time
 * fields and the last result are kept on this object across suspensions. On resumption
 * invokeSuspend stores the value, sets the sign bit of label, and re-enters getBearerToken with
 * this object.
 */
package notification;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.concurrent.atomic.AtomicReference;

/* This class extends from Continuation */
public final class NotificationDelayContinuation extends ContinuationImpl {
    public AtomicReference observer;
    public Object result;
    public long time;
    public int label;
    public final NotificationRepository repository;

    public NotificationDelayContinuation(NotificationRepository notificationRepository, Continuation continuation) {
        super(continuation);
        this.repository = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getBearerToken(this);
    }
}
