package app.meeting.viewmodel

import app.action.OpenCreateMeetingSuccess
import meeting.MeetingRequestDomainModel
import kotlinx.coroutines.CoroutineScope

class LoadDataLambda(
    private val viewModel: MeetingSlotViewModel,
    private val slotId: Int,
    private val receiverId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If createMeetingRequest throws, dismissLoading is never reached and loading stays shown.
        viewModel.setLoading()
        val request = MeetingRequestDomainModel(slotId, receiverId)
        val result = viewModel.repository.createMeetingRequest(request)
        // The success sheet names the receiver of the new meeting.
        viewModel.updateState(OpenCreateMeetingSuccess(result))
        viewModel.dismissLoading()
    }
}
