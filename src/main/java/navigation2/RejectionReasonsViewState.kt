/*
 * Holds Compose-observable state for picking a rejection reason: the meeting, the reason list, the
 * current pick, whether submitting is enabled, and ViewState's refresh and network-error flags.
 * Updates write into these holders rather than copying the data class.
 */
package navigation2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.meetings.ZentaDorReasonUiModel
import app.mvi.ViewState

/**
 * Starts with no meeting, an empty list, no selection and submitting disabled.
 */
data class RejectionReasonsViewState(
    val meeting: MutableState<AppointmentEntity?> = mutableStateOf(null),
    val reasons: SnapshotStateList<ZentaDorReasonUiModel> = mutableStateListOf(),
    val selectedReason: MutableState<ZentaDorReasonUiModel?> = mutableStateOf(null),
    val isSubmitEnabled: MutableState<Boolean> = mutableStateOf(false),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
) : ViewState
