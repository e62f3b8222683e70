package notification.sync

import android.content.Context

/**
 * The messaging service's start-up sync. What it synced is not in the first commit (its file,
 * NotificationSyncCollector.kt, holds only collectNotifications()), so there is nothing to run yet.
 */
class NotificationSyncCollector(private val context: Context) {
    suspend fun sync() {}
}
