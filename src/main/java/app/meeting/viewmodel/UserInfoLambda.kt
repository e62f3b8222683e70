/*
 * Sets meetingMate and meetingId from the RequestMeetingScreenDestination arguments in
 * savedStateHandle. It then picks one of two title resources, depending on whether a meeting id
 * was passed, and calls loadInitialData. When currentState is null, every store is skipped, but
 * the initial load still runs.
 */
package app.meeting.viewmodel

import app.action.RequestMeetingViewState
import app.navigation.destinations.RequestMeetingScreenDestination
import kotlinx.coroutines.CoroutineScope

/** Copies the navigation arguments into the view state and loads the initial data. */
class UserInfoLambda(
    private val viewModel: MeetingSlotViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val handle = viewModel.savedStateHandle
        val assignee = RequestMeetingScreenDestination.argsFrom(handle).meetingMate
        val initialMeetingId = RequestMeetingScreenDestination.argsFrom(handle).meetingId

        (viewModel.currentState as RequestMeetingViewState?)?.meetingMate?.value = assignee
        (viewModel.currentState as RequestMeetingViewState?)?.meetingId?.value = initialMeetingId

        if (initialMeetingId != null) {
            (viewModel.currentState as RequestMeetingViewState?)?.screenTitle?.value = 2131820633
        } else {
            (viewModel.currentState as RequestMeetingViewState?)?.screenTitle?.value = 2131821105
        }

        viewModel.loadInitialData()
    }
}
