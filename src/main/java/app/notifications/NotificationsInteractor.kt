package app.notifications

import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationRequestModel
import notification.NotificationRepository

/** Sends the chat's push messages to the pair user's devices. */
class NotificationsInteractor(val repository: NotificationRepository) {
    suspend fun sendNotification(request: NotificationRequestModel) = repository.sendNotification(request)
}
