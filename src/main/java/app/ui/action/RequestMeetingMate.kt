/*
 * User request carrying one meeting member; equality and hashing delegate wholly to that member
 * model.
 */
package app.ui.action

import meeting.ui.model.MeetingMemberUiModel

class RequestMeetingMate(val meetingMate: MeetingMemberUiModel) : UserRequest() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestMeetingMate) return false

        if (meetingMate != other.meetingMate) return false

        return true
    }

    override fun hashCode(): Int {
        return meetingMate.hashCode()
    }

    /**
     * The printed label is RequestMeeting, not the class name, and RequestMeetingUser prints the
     * same label.
     */
    override fun toString(): String {
        return "RequestMeeting(meetingMate=$meetingMate)"
    }
}
