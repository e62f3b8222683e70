package meeting.detail

import app.agenda3.SessionClickEvent
import app.agenda3.SessionDetailsClickedEvent
import app.model4.BaseEventModel

/**
 * The agenda's one-shot navigation requests, posted by its view model and handled by the screen.
 */
sealed class MeetingDetailAction {
    /** A session's details, by its id. */
    data class NavigateToSessionDetails(val sessionId: Int) : MeetingDetailAction() {
        constructor(session: BaseEventModel) : this(session.id)
        constructor(event: SessionDetailsClickedEvent) : this(event.sessionId)
    }

    /** A session row's add-to-schedule button. */
    data class NavigateToPostReceiverForm(val session: BaseEventModel) : MeetingDetailAction()

    data object NavigateToMeetingDetails : MeetingDetailAction()

    data object NavigateToMeetingReceiverForm : MeetingDetailAction()

    /** A meeting's details, by its id. */
    data class NavigateToMeeting(val meetingId: Int) : MeetingDetailAction()

    data object NavigateToPendingRequests : MeetingDetailAction()

    /** A session of the user's agenda. */
    data class NavigateToSession(val event: SessionClickEvent) : MeetingDetailAction()
}
