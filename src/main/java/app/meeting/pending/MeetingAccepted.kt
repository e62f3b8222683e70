/*
 * Wraps a meeting member as receiver in an OpenMeetingRequestBase subtype.
 */
package app.meeting.pending

import meeting.ui.model.MeetingMemberUiModel

data class MeetingAccepted(val receiver: MeetingMemberUiModel) : OpenMeetingRequestBase()
