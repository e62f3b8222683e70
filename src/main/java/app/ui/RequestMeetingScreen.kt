package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.action.ConfirmSheet
import app.action.DismissSheet
import app.action.OpenChat
import app.action.OpenCreateMeetingSuccess
import app.action.OpenSheet
import app.action.OpenUpdateMeetingSuccess
import app.action.RequestMeetingViewState
import app.meeting.viewmodel.MeetingSlotViewModel
import app.navigation.LocalNavController
import app.ui2.TimeSlotPickerContent
import androidx.compose.runtime.derivedStateOf

/**
 * The request-meeting screen: the first commit's slot picker (the mate, the event's dates and the
 * chosen date's free slots) on the view model's state. Submit asks for confirmation, then
 * requests a meeting in the chosen slot, or moves the meeting being edited to it; the success dialog
 * names the receiver and closes the screen.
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

    // The first commit's slot picker, on the view state's fields.
    TimeSlotPickerContent(
        actions = actions,
        dates = state.eventDates,
        selectedDate = state.selectedDate,
        meetingMate = state.meetingMate,
        timeSlots = state.timeSlots,
        selectedTimeSlot = state.selectedTimeSlot,
        isSubmitButtonEnabled = remember { derivedStateOf { state.selectedTimeSlot.value?.id != null } },
        isTimeSlotsListEmpty = state.isDayFullyBooked,
        screenTitle = state.screenTitle,
        isDayFullyBooked = state.isDayFullyBooked,
        isFullyBooked = state.isFullyBooked,
    )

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
