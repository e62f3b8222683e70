/*
 * Fetches notifications from the remote data source and converts each returned item with toEntity,
 * both for a requested page and for marking one notification as seen.
 */
package app.coroutines3

import app.ui2.toEntity
import notifications.NotificationRemoteDataSource

class NotificationRepository(val remoteDataSource: NotificationRemoteDataSource) {
    suspend fun fetchNotifications(page:Int, pageSize:Int): List<NotificationEntity> {
        return remoteDataSource.fetchNotifications(page, pageSize).map { it.toEntity() }
    }

    suspend fun markNotificationSeen(notificationId: Int): NotificationEntity {
        return remoteDataSource.markNotificationSeen(notificationId).toEntity()
    }
}
