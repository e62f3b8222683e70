package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.action.OpenChat
import app.meeting.MeetingDetailViewModel
import app.meeting2.MeetingDetailsViewState
import app.meeting2.MeetingRejected
import app.navigation.destinations.RequestMeetingScreenDestination
import com.selderia.techne_summit.R

/**
 * What the meeting details screen acts on: a one-shot update of its view model ([Update]) or its
 * state's navigation flags ([StateChanged]).
 */
sealed class MeetingDetailEvent {
    data class Update(val update: Any) : MeetingDetailEvent()
    data class StateChanged(val state: MeetingDetailsViewState) : MeetingDetailEvent()
}

/** Hands the view model's one-shot updates and state changes to [onEvent]. */
@Composable
fun MeetingDetailEventHandler(viewModel: MeetingDetailViewModel, onEvent: (MeetingDetailEvent) -> Unit) {
    ViewModelSupport.ViewModelContent(viewModel) { onEvent(MeetingDetailEvent.Update(it)) }
    LaunchedEffect(viewModel, onEvent) {
        viewModel.screenState.collect { onEvent(MeetingDetailEvent.StateChanged(it)) }
    }
}

/**
 * The mate's chat opens the conversation; a cancelled meeting and back leave the screen; a move
 * opens the request-meeting screen for the meeting's mate. Flags are cleared once handled.
 */
fun handleMeetingDetailEvent(
    event: MeetingDetailEvent,
    navController: NavController,
    onOpenLink: (Context, String) -> Unit,
    onOpenMap: (Context, String) -> Unit,
    context: Context,
    viewModel: MeetingDetailViewModel
) {
    when (event) {
        is MeetingDetailEvent.Update -> when (val update = event.update) {
            // ChatDetailsDestination's route.
            is OpenChat -> navController.navigate("chat_details_screen/${update.threadId}")
            is MeetingRejected -> navController.popBackStack()
        }
        is MeetingDetailEvent.StateChanged -> {
            if (event.state.navigateBack) {
                viewModel.updateState { copy(navigateBack = false) }
                navController.popBackStack()
            }
            event.state.chatItem?.let { request ->
                viewModel.updateState { copy(chatItem = null) }
                navController.navigate(RequestMeetingScreenDestination(request).route)
            }
        }
    }
}

/** The meeting's info dialog (ShowInfoEvent): its time slot and room. */
@Composable
fun MeetingDetailDialogs(viewModel: MeetingDetailViewModel) {
    val state by viewModel.screenState.collectAsState()
    if (state.showMeetingReminderDialog) {
        val dismiss = { viewModel.updateState { copy(showMeetingReminderDialog = false) } }
        AlertDialog(
            onDismissRequest = dismiss,
            title = { Text(text = stringResource(id = R.string.meeting_details)) },
            text = { Text(text = state.infoItems.value.joinToString("\n") { it.data }) },
            confirmButton = {
                TextButton(onClick = dismiss) { Text(text = stringResource(id = android.R.string.ok)) }
            }
        )
    }
}

/** Opens [url] in the browser. */
fun openLink(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens [location] in a maps app. */
fun openMap(context: Context, location: String) {
    context.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
