package meeting.ui.model

/**
 * The room a meeting takes place in; every field may be missing.
 */
data class MeetingRoomUiModel(
    val id: Int? = null,
    val code: String? = null,
    val description: String? = null,
)
