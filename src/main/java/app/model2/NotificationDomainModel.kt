/*
 * Holds the fields of one notification as read-only values and gives the class value semantics:
 * two instances with the same field contents compare equal, hash alike and print alike. Nullable
 * and non-null fields take part in all three methods on equal terms, and the type can be passed
 * wherever a MeetingTimeSlotEntry is expected.
 */
package app.model2

import app.meeting.MeetingTimeSlotEntry

class NotificationDomainModel(
    val actionId: String?,
    val body: String?,
    val clickAction: String,
    val createdAt: String?,
    val id: Int,
    val seen: Boolean?,
    val title: String?,
    val type: String?,
    val token: String?
) : MeetingTimeSlotEntry {

    /**
     * Checks all nine properties in declaration order and returns false at the first one that
     * differs; two nulls in the same field count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationDomainModel) return false

        if (actionId != other.actionId) return false
        if (body != other.body) return false
        if (clickAction != other.clickAction) return false
        if (createdAt != other.createdAt) return false
        if (id != other.id) return false
        if (seen != other.seen) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, which keeps the hash in line with equals treating two nulls as
        // equal; seen=false instead adds Boolean's own non-zero hash, so null and false usually
        // hash apart.
        var result = actionId?.hashCode() ?: 0
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + clickAction.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + (seen?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationDomainModel(actionId=$actionId, body=$body, clickAction=$clickAction, createdAt=$createdAt, id=$id, seen=$seen, title=$title, type=$type, token=$token)"
    }

}
