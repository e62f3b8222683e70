package app.meeting2

import meeting.ui.model.MeetingMemberUiModel

/** Intent to change the timing of the meeting with the mate [mate] at [id] (built by ItemFactory kind 0). */
data class ChangeTiming(
    val id: Int,
    val mate: MeetingMemberUiModel
)
