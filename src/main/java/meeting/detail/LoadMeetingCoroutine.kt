package meeting.detail

import kotlinx.coroutines.CoroutineScope
import mapper.MeetingUiMapper
import app.ui.toDisplayModel

class LoadMeetingCoroutine(
    private val viewModel: MeetingDetailViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.dismissError()
        try {
            val result = viewModel.meetingService.target.getMeetingById(viewModel.meetingId)
            // A null meeting leaves the meeting state unchanged, and rejection reasons still load.
            result?.let {
                viewModel.getLoadingState()?.meeting?.value = MeetingUiMapper.map(it, null, null, null)
            }

            val rejectionReasonRerult = viewModel.userUpdates.target.getRejectionReasons()
            val rejectionReasons = rejectionReasonRerult.map {it.toDisplayModel()  }
            // Clearing first makes a reload replace the list instead of appending duplicates.
            viewModel.getLoadingState()?.reasons?.clear()
            viewModel.getLoadingState()?.reasons?.addAll(rejectionReasons)
            viewModel.retry()
        } catch (e: Exception) {
            // retry runs whether loading succeeds or throws; a failure then goes on to the view
            // model's error handler, and a cancellation stays one.
            viewModel.retry()
            throw e
        }
    }
}
