package app.meeting2

import app.mvi.BaseMviState

/** Load the meeting again (refresh, retry). */
object ReloadMeetingEvent : MeetingAction()

/** Show the meeting's info dialog. */
object ShowInfoEvent : MeetingAction()

/** Leave the screen. */
object OnBackClickedEvent : MeetingAction()

/** Cancel the meeting. */
object OnRejectClickedEvent : MeetingAction()

/** Move the meeting to another slot (opens the request-meeting screen for its mate). */
object OnAcceptClickedEvent : MeetingAction()

/** The meeting dialog's buttons. */
object DismissClicked : MeetingAction()

object AcceptClicked : MeetingAction()

object DeclineClicked : MeetingAction()

object EditClicked : MeetingAction()

object DeleteClicked : MeetingAction()

/** One-shot update: the meeting with [name] was cancelled. */
data class MeetingRejected(val name: String) : BaseMviState
