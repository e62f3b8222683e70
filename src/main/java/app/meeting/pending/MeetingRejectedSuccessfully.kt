/*
 * Wraps a meeting member as receiver in another OpenMeetingRequestBase subtype.
 */
package app.meeting.pending

import meeting.ui.model.MeetingMemberUiModel

data class MeetingRejectedSuccessfully(val receiver: MeetingMemberUiModel) : OpenMeetingRequestBase()
