package notificationdefaults

import app.notificationtype.NotificationType

/** The kind a notification has when none is given. */
object NotificationTypeDefaults {
    val DEFAULT = NotificationType.OTHER
}
