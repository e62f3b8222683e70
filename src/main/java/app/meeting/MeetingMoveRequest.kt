package app.meeting

import meeting.ui.model.MeetingMemberUiModel
import meeting2.RequestMeetingNavArgs

/** The request-meeting screen's arguments that move meeting [meetingId] with [mate] to another slot. */
fun generateMeetingMessageFactory(meetingId: Int, mate: MeetingMemberUiModel): RequestMeetingNavArgs =
    RequestMeetingNavArgs(mate, meetingId)
