/*
 * Wraps NotificationApi to page notifications, mark one seen and send a push message. Sending
 * first obtains a Bearer token, which is cached and reused until it ages out.
 */
package notification

import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationRequestModel
import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationRequestModelWrapper
import notifications.NotificationApi
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

class NotificationRepository(private val service: NotificationApi) {
    private val cachedToken = AtomicReference<String?>()
    /**
     * Set at construction, so a fresh instance is not stale yet, but the null check still forces
     * the first fetch.
     */
    private var lastTokenFetchTime = Calendar.getInstance().timeInMillis
    /**
     * Returns only the notifications part of the page response.
     */
    suspend fun fetchNotifications(page: Int, pageSize: Int) =
        service.fetchNotifications(page, pageSize)
            .notifications

    suspend fun getBearerToken(): String? {
        val now = Calendar.getInstance().timeInMillis

        // Refetches when nothing is cached or the last fetch is over 50 minutes (3,000,000 ms)
        // old; e.g. fetched at minute 0, a call at minute 51 fetches again.
        return if (now - lastTokenFetchTime > 50 * 60 * 1000 || cachedToken.get() == null) {
            val accessToken = service.fetchAccessToken().accessToken.let {
                "Bearer $it"
            }
            cachedToken.set(accessToken)
            lastTokenFetchTime = now
            cachedToken.get()
        } else {
            cachedToken.get()
        }
    }

    suspend fun sendNotification(request: NotificationRequestModel) {
        // Passes the Bearer token, the send URL and the request wrapped in
        // NotificationRequestModelWrapper.
        getBearerToken()?.let {
            service.sendMessageNotification(
                token = it,
                // The "techne.fcm.send_url" setting points it at another endpoint (a local one in tests).
                url = System.getProperty("techne.fcm.send_url", "https://fcm.googleapis.com/v1/projects/your-project-id/messages:send"),
                messageNotificationModel = NotificationRequestModelWrapper(request)
            )
        }
    }

    /**
     * Returns only the notification data from the mark-seen response.
     */
    suspend fun markNotificationSeen(notificationId: Int) =
        service.markSeen(notificationId).notificationDataModel
}
