package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.action.CloseScreen
import app.action.ConfirmSheet
import app.action.DismissSheet
import app.action.OpenChat
import app.action.OpenCreateMeetingSuccess
import app.action.OpenSheet
import app.action.OpenUpdateMeetingSuccess
import app.action.RequestMeetingViewState
import app.meeting.viewmodel.MeetingSlotViewModel
import app.navigation.LocalNavController

/**
 * The request-meeting screen: the mate, the event's dates and the chosen date's free slots. Submit
 * asks for confirmation, then requests a meeting in the chosen slot, or moves the meeting being
 * edited to it; the success dialog names the receiver and closes the screen.
 */
@Composable
fun ScreenContent(viewModel: MeetingSlotViewModel? = null) {
    val screenViewModel = viewModel ?: hiltViewModel<MeetingSlotViewModel>()
    val state = remember { screenViewModel.getLoadingState() as? RequestMeetingViewState ?: RequestMeetingViewState() }
    val navController = LocalNavController.current
    val actions = state.actions
    // The dialog asked for before a request (ConfirmSheet), and the success message once done.
    val isDialogShown = remember { mutableStateOf(false) }
    val successMessage = remember { mutableStateOf<String?>(null) }

    Column(modifier = Modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { screenViewModel.onEvent(CloseScreen) }) {
                Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
            }
            Text(text = stringResource(state.screenTitle.value), style = MaterialTheme.typography.titleLarge)
        }
        val mate = state.meetingMate.value
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = mate?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
                Text(text = mate?.title.orEmpty())
            }
            // The mate's chat: its thread is looked up by the member id.
            TextButton(onClick = { mate?.id?.let { actions?.onSendMessageClicked?.invoke(it) } }) {
                Text(text = stringResource(R.string.request_meeting_send_message))
            }
        }
        if (state.isRefreshing.value) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        }
        if (state.isFullyBooked.value) {
            Text(text = stringResource(R.string.request_meeting_fully_booked))
        } else {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                itemsIndexed(state.eventDates) { _, date ->
                    FilterChip(
                        selected = state.selectedDate.value == date,
                        onClick = { if (!date.showShimmer) actions?.onDateClicked?.invoke(date) },
                        label = { Text(text = date.date) },
                    )
                }
            }
            if (state.isDayFullyBooked.value) {
                Text(text = stringResource(R.string.request_meeting_day_fully_booked))
            }
            LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                itemsIndexed(state.timeSlots) { _, slot ->
                    FilterChip(
                        selected = slot.id != null && state.selectedTimeSlot.value?.id == slot.id,
                        onClick = { if (slot.id != null) actions?.onTimeSlotClicked?.invoke(slot) },
                        label = { Text(text = slot.formatSlotTime()) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            Button(
                onClick = { actions?.onSubmitClicked?.invoke() },
                enabled = state.selectedTimeSlot.value?.id != null,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.request_meeting_action))
            }
        }
    }

    if (isDialogShown.value) {
        AlertDialog(
            onDismissRequest = { actions?.onCloseClicked?.invoke() },
            text = { Text(text = stringResource(R.string.request_meeting_confirm, state.meetingMate.value?.name.orEmpty())) },
            confirmButton = {
                TextButton(onClick = { actions?.onDoneClicked?.invoke() }) {
                    Text(text = stringResource(R.string.request_meeting_button))
                }
            },
            dismissButton = {
                TextButton(onClick = { actions?.onCloseClicked?.invoke() }) {
                    Text(text = stringResource(R.string.cancel))
                }
            },
        )
    }
    successMessage.value?.let { message ->
        AlertDialog(
            onDismissRequest = { navController.popBackStack() },
            text = { Text(text = message) },
            confirmButton = {
                TextButton(onClick = { navController.popBackStack() }) {
                    Text(text = stringResource(R.string.request_meeting_done))
                }
            },
        )
    }

    val createdMessage = stringResource(R.string.request_meeting_sent)
    val updatedMessage = stringResource(R.string.request_meeting_updated)
    // The view model's one-shot updates: back, the confirmation dialog shown or hidden, the mate's
    // chat, the success of a new or moved meeting.
    val onUpdate: (Any) -> Unit = remember(navController, createdMessage, updatedMessage) { { update ->
        when (update) {
            DismissSheet -> navController.popBackStack()
            ConfirmSheet -> isDialogShown.value = true
            is OpenSheet -> isDialogShown.value = false
            // ChatDetailsDestination's route.
            is OpenChat -> navController.navigate("chat_details_screen/${update.threadId}")
            is OpenCreateMeetingSuccess -> {
                isDialogShown.value = false
                successMessage.value = String.format(createdMessage, update.receiver?.name.orEmpty())
            }
            is OpenUpdateMeetingSuccess -> {
                isDialogShown.value = false
                successMessage.value = String.format(updatedMessage, update.receiver?.name.orEmpty())
            }
        }
    } }
    ViewModelStateHandler(screenViewModel)
    ViewModelSupport.ViewModelContent(screenViewModel, onUpdate)
}
