package app.notificationtype

/** A notification's kind: the ones that open the user's agenda, and the rest. */
enum class NotificationType {
    MY_AGENDA,
    OTHER,
}
