/*
 * Navigation event that carries the member to request a meeting with.
 */
package userevent

import meeting.ui.model.MeetingMemberUiModel

public data class RequestMeeting(
    internal val meetingMate: MeetingMemberUiModel
) : NavigationEvent()
