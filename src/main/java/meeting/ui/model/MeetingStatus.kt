package meeting.ui.model

/**
 * A meeting's status as the server names it (pending, accepted, rejected).
 */
enum class MeetingStatus(val value: String) {
    Pending("pending"),
    Accepted("accepted"),
    Rejected("rejected");

    companion object {
        /** Null for a missing or unknown status. */
        fun from(value: String?): MeetingStatus? = entries.firstOrNull { it.value == value }
    }
}
