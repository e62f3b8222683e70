package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.meeting.pending.MeetingAccepted
import app.meeting.pending.MeetingRejectedSuccessfully
import app.meeting.pending.OpenMeetingRequest
import app.meeting.pending.OpenRejectionSheet
import app.meeting4.MeetingViewModel
import app.navigation.LocalNavController
import app.navigation.NavigationEffect
import app.navigation.destinations.RejectionReasonsScreenDestination
import app.navigation.destinations.RequestDetailsScreenDestination
import app.rejection.RejectionReasonsNavArgs
import app.requests.RequestDetailNavArgs
import app.theme.DividerColor
import meeting.ui.model.MeetingMemberUiModel

/**
 * The pending meetings' one-shot updates: a declined request's issuer goes to [onRequestRejected],
 * an accepted one's to [onRequestAccepted] (the success pages); a decline opens the rejection
 * reasons screen for the meeting, a request's details open its screen, back leaves the list.
 */
@Composable
fun MeetingActionEffects(
    viewModel: MeetingViewModel,
    onRequestRejected: (MeetingMemberUiModel) -> Unit,
    onRequestAccepted: (MeetingMemberUiModel) -> Unit = {},
) {
    val navController = LocalNavController.current
    val onUpdate: (Any) -> Unit = remember(navController, onRequestRejected, onRequestAccepted) { { update ->
        when (update) {
            is MeetingRejectedSuccessfully -> onRequestRejected(update.receiver)
            is MeetingAccepted -> onRequestAccepted(update.receiver)
            is OpenRejectionSheet ->
                navController.navigate(RejectionReasonsScreenDestination(RejectionReasonsNavArgs(update.meeting.uniqueId)).route)
            is OpenMeetingRequest ->
                navController.navigate(RequestDetailsScreenDestination(RequestDetailNavArgs(update.meetingId)).route)
            is NavigationEffect -> if (update.kind == 2) navController.popBackStack()
        }
    } }
    ViewModelSupport.ViewModelContent(viewModel, onUpdate)
}

/** A progress indicator over the screen while the pending list's page loads. */
@Composable
fun MeetingLoadingOverlay(viewModel: MeetingViewModel) {
    val page by viewModel.requestPager.pagingData.state.collectAsState()
    if (page.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}

/** A card's thin outline in the divider colour. */
fun Modifier.cardOutline(shape: Shape): Modifier = border(1.dp, DividerColor, shape)
