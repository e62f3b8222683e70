/*
 * Holds one notification's display values. Most default to null, type defaults to
 * NotificationTypeDefaults.DEFAULT and shimmer is off. When the object is built,
 * formattedCreatedAt is worked out by reformatting createdAt from one date format into a day,
 * month and hour form. equals checks all ten constructor values, and hashCode folds the same
 * values in a fixed order.
 */
package notifications2

import app.meeting.MeetingTimeSlotEntry
import app.ui.reformatDate
import dates.DateFormatType
import app.shimmer2.ShimmerConfig
import app.notificationtype.NotificationType
import notificationdefaults.NotificationTypeDefaults

class NotificationUIModel(
    val actionId: String? = null,
    val body: String?,
    val clickAction: String? = null,
    val createdAt: String? = null,
    val id: Int,
    val seen: Boolean? = null,
    val title: String? = null,
    val token: String? = null,
    val type: NotificationType = NotificationTypeDefaults.DEFAULT,
    override val showShimmer: Boolean = false,
) : MeetingTimeSlotEntry, ShimmerConfig {

    /**
     * Evaluated once in the constructor rather than on each read; what a null createdAt yields is
     * left to reformatDate.
     */
    val formattedCreatedAt =
        reformatDate(createdAt, DateFormatType.DATE_INPUT2, DateFormatType.DAY_MONTH_HOUR)

    override fun getUniqueId(): Int =
        throw NullPointerException()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationUIModel) return false

        // Each comparison is ANDed into isEqual with the new comparison on the left, so every line
        // runs even after a mismatch; the result is true only if all ten values match.
        var isEqual = true

        isEqual = actionId == other.actionId && isEqual
        isEqual = body == other.body && isEqual
        isEqual = clickAction == other.clickAction && isEqual
        isEqual = createdAt == other.createdAt && isEqual
        isEqual = id == other.id && isEqual
        isEqual = seen == other.seen && isEqual
        isEqual = title == other.title && isEqual
        isEqual = token == other.token && isEqual
        isEqual = type == other.type && isEqual
        isEqual = showShimmer == other.showShimmer && isEqual

        return isEqual
    }

    override fun hashCode(): Int {
        // These hashCode calls are on nullable values, and Kotlin's Any?.hashCode returns 0 for
        // null, so for example a null actionId seeds the hash with 0.
        val initialHashValue = actionId.hashCode()
        var finalHashValue = 31 * initialHashValue + body.hashCode()

        finalHashValue = 31 * finalHashValue + clickAction.hashCode()
        finalHashValue = 31 * finalHashValue + createdAt.hashCode()
        finalHashValue = 31 * finalHashValue + id.hashCode()
        finalHashValue = 31 * finalHashValue + seen.hashCode()
        finalHashValue = 31 * finalHashValue + title.hashCode()
        finalHashValue = 31 * finalHashValue + token.hashCode()
        finalHashValue = 31 * finalHashValue // registeredIds, always null
        finalHashValue = 31 * finalHashValue + type.hashCode()
        finalHashValue = 31 * finalHashValue + showShimmer.hashCode()

        return finalHashValue
    }

    override fun toString(): String {
        return "NotificationUIModel(actionId=$actionId, body=$body, clickAction=$clickAction, createdAt=$createdAt, id=$id, seen=$seen, title=$title, token=$token, registeredIds=null, type=$type, showShimmer=$showShimmer)"
    }

}
