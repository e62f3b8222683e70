/*
 * Records the chosen meeting in the view model's pending state, reloads rejection reasons when
 * needed, then sends a meeting action effect. All state is reached by casting loadingState to
 * PendingMeetingViewState?, so a null state skips every write and a state of another type throws
 * ClassCastException.
 */
package app.meeting4

import app.meeting.data.RejectionReasonsSource
import app.meeting.pending.PendingMeetingViewState
import app.ui.toDisplayModel
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import kotlinx.coroutines.CoroutineScope

class MeetingListRefreshSuspend(
    val viewModel: MeetingViewModel,
    val model: MeetingUiModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.loadingState as PendingMeetingViewState?)?.selectedMeeting?.value = model
        val reasons = (viewModel.loadingState as PendingMeetingViewState?)?.rejectionReasons
        // Reasons are reloaded unless they are loaded and none of them is selected
        if (reasons == null || reasons.any { it.isSelected }) {
            viewModel.clearState()
            // The reload runs between clearState and setState, and the fetched list replaces the
            // old reasons completely.
            val list = (viewModel.meetingListRepository.source as RejectionReasonsSource)
                .fetchAgendaItem()
                .map { it.toDisplayModel() }
            (viewModel.loadingState as PendingMeetingViewState?)?.rejectionReasons?.clear()
            (viewModel.loadingState as PendingMeetingViewState?)?.rejectionReasons?.addAll(list)
            (viewModel.loadingState as PendingMeetingViewState?)?.selectedReason?.value = list.firstOrNull()
            viewModel.setState()
        }
        // Sent whether or not the reload ran, with 1 where MeetingModelSuspend passes 0.
        viewModel.sendEffect(MeetingActionHandler(model, 1))
    }
}
