package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import app.agenda.ui2.SessionsViewModel
import app.agenda2.AgendaHeaderModel
import app.agenda2.AgendaItemUiModel
import app.agenda2.AgendaRow
import app.agenda3.OpenEditMeeting
import app.components.RefreshableContent
import app.items.CollectedItem
import app.navigation.LocalNavController
import app.navigation.destinations.RequestMeetingScreenDestination
import app.navigation.destinations.ScreenRoute
import app.session.SessionBaseUiModel
import app.session.SessionDayModel
import app.session.SessionListHeaderModel
import app.session.SessionUIModel
import app.theme.AppTypography
import app.theme.DividerColor
import app.theme.HeaderTitleColor
import app.theme.HintColor
import app.theme.PrimaryBackground
import com.selderia.techne_summit.R
import meeting.detail.MeetingDetailAction
import timeline.TimeLineUiModel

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
