package data.meeting

/**
 * A member taking part in a meeting interest request.
 */
data class MeetingMemberDBModel(
    val id: Int?,
    val name: String?,
    val image: String?,
    val title: String?
)
