package app.meeting.viewmodel

import app.action.DismissDialog
import app.action.OpenAtHomeDialog
import app.action.RequestMeetingViewState
import app.action.SubmitRequest
import app.action.UpdateMeeting

/** Sends the view model the click event selected by [kind]. */
class EventAction(
    private val viewModel: MeetingSlotViewModel,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Kind 0 asks for the dialog shown before a request, kind 1 confirms it (a new request, or
        // the move of the meeting being edited), any other kind dismisses it.
        when (kind) {
            0 -> viewModel.onEvent(OpenAtHomeDialog)
            1 -> viewModel.onEvent(
                if ((viewModel.getLoadingState() as? RequestMeetingViewState)?.meetingId?.value == null) SubmitRequest
                else UpdateMeeting
            )
            else -> viewModel.onEvent(DismissDialog)
        }
    }
}
