package app.meeting.viewmodel

import app.action.OpenUpdateMeetingSuccess
import meeting.MeetingRequestDomainModel
import kotlinx.coroutines.CoroutineScope

class LoadByIdLambda(
    private val viewModel: MeetingSlotViewModel,
    private val itemId: Int?,
    private val slotId: Int,
    private val receiverId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLoading()
        // A null id makes no request; loading is shown and then immediately dismissed.
        if (itemId == null) {
            viewModel.dismissLoading()
            return
        }
        val request = MeetingRequestDomainModel(slotId, receiverId)
        // The meeting [itemId] moves to the slot, with the same receiver.
        val response = this.viewModel.repository
            .updateMeetingRequest(
                meetingId = itemId,
                meetingRequestDomainModel = request
            )
        // The success sheet names the receiver of the moved meeting.
        viewModel.updateState(OpenUpdateMeetingSuccess(response))
        viewModel.dismissLoading()
    }
}
