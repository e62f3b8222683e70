package app.meeting.pending

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.mvi.ViewState
import app.meetings.ZentaDorReasonUiModel
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel

/**
 * Fields are Compose state holders, so copy() shares them rather than making new ones.
 */
data class PendingMeetingViewState(
    val list: ArrayList<Any?>? = arrayListOf(),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    // Five reasons identified only by their index
    val rejectionReasons: SnapshotStateList<ZentaDorReasonUiModel?> =
        mutableStateListOf<ZentaDorReasonUiModel?>().apply {
            /**
             * Ids run 0 through 4, so each reason's id equals its index.
             */
            for (i in 0 until 5) {
                add(ZentaDorReasonUiModel(id = i))
            }
        },
    val meetingToBeRejected: MutableState<MeetingUiModel?> = mutableStateOf(null),
    val selectedReason: MutableState<ZentaDorReasonUiModel?> = mutableStateOf(null),
    /** Whether the decline confirmation and the reasons sheet are shown. */
    val showRejectMeetingDialog: MutableState<Boolean> = mutableStateOf(false),
    val showRejectionReasonsDialog: MutableState<Boolean> = mutableStateOf(false)
) : ViewState {

    /** The meeting whose decline is under way: the one the reasons are picked for. */
    val selectedMeeting: MutableState<MeetingUiModel?> get() = meetingToBeRejected

    /** The list's refresh flag, as the screen's list reads it. */
    val dialogState: MutableState<Boolean> get() = isRefreshing

    /** The picked reason and the reasons it is picked from. */
    val selectionState: MutableState<ZentaDorReasonUiModel?> get() = selectedReason
    val selectedItems: SnapshotStateList<ZentaDorReasonUiModel?> get() = rejectionReasons
}
