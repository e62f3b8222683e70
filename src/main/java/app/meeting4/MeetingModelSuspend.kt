/*
 * Accepts one meeting as a coroutine body and then refreshes the view. Steps run strictly in order
 * between clearState and setState, so an exception from acceptMeeting ends invoke before the
 * notification, the refresh, the effect and setState.
 */
package app.meeting4

import app.meeting3.MeetingApi
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

class MeetingModelSuspend(
    val viewModel: MeetingViewModel,
    val model: MeetingUiModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.clearState()
        viewModel.meetingRepository.repo.acceptMeeting(model.uniqueId)
        MeetingViewModel.showUpdateAgendaNotification(viewModel)
        // Launched only after acceptMeeting has returned, so the refresh cannot start before the
        // accept completes.
        viewModel.launchCoroutine(EmptyCoroutineContext, StateAwaitSuspend(viewModel))
        viewModel.sendEffect(MeetingActionHandler(model, 0))
        viewModel.setState()
    }
}
