package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Observer
import app.agenda.ui2.SessionsViewModel
import app.agenda3.OpenEditMeeting
import app.items.CollectedItem
import app.navigation.LocalNavController
import app.navigation.destinations.RequestMeetingScreenDestination
import app.navigation.destinations.ScreenRoute
import meeting.detail.MeetingDetailAction

/**
 * The agenda view model's one-shot navigation requests (uiEvent), each taken once: a session's
 * details, from the sessions list or the user's agenda, go to [onSessionDetails] with the session's id;
 * the pending meetings and a meeting's edit (the request-meeting screen) open in the screen's navigation.
 */
@Composable
fun InputField(viewModel: SessionsViewModel, onSessionDetails: (Int) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnSessionDetails = rememberUpdatedState(onSessionDetails)
    val navController = LocalNavController.current
    DisposableEffect(viewModel, lifecycleOwner, navController) {
        val observer = Observer<CollectedItem> { item ->
            when (val action = item.take()) {
                is MeetingDetailAction.NavigateToSessionDetails -> currentOnSessionDetails.value(action.sessionId)
                is MeetingDetailAction.NavigateToSession ->
                    action.event.itemId.toIntOrNull()?.let { currentOnSessionDetails.value(it) }
                MeetingDetailAction.NavigateToPendingRequests -> navController.navigate(ScreenRoute.PendingMeetingScreen.route)
                is MeetingDetailAction.NavigateToMeeting -> navController.navigate("meeting_details_screen/${action.meetingId}")
                is OpenEditMeeting -> navController.navigate(RequestMeetingScreenDestination.buildRoute(action.mate, action.id).route)
            }
        }
        viewModel.uiEvent.observe(lifecycleOwner, observer)
        onDispose { viewModel.uiEvent.removeObserver(observer) }
    }
}
