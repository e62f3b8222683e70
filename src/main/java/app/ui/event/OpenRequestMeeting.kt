/*
 * Session request carrying one meeting member whose meeting request should open; equality
 * delegates to that member model.
 */
package app.ui.event

import meeting.ui.model.MeetingMemberUiModel

class OpenRequestMeeting(val memberUiModel: MeetingMemberUiModel) : SessionRequest() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenRequestMeeting) return false

        if (memberUiModel != other.memberUiModel) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash comes only from the member, in step with equals.
        return memberUiModel.hashCode()
    }

    override fun toString(): String {
        return "OpenRequestMeeting(memberUiModel=$memberUiModel)"
    }
}
