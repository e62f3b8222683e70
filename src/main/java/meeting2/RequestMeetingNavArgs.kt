/*
 * Bundles the member and an optional meeting id for meeting request navigation.
 */
package meeting2

import meeting.ui.model.MeetingMemberUiModel

data class RequestMeetingNavArgs(
    val meetingMate: MeetingMemberUiModel,
    val meetingId: Int?,
)
