package app.meeting.viewmodel

import app.meeting.repository.MeetingRequest
import kotlinx.coroutines.CoroutineScope

class LoadByIdLambda(
    private val viewModel: MeetingSlotViewModel,
    private val itemId: Int?,
    private val page: Int,
    private val perPage: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLoading()
        // A null id makes no request; loading is shown and then immediately dismissed.
        if (itemId == null) {
            viewModel.dismissLoading()
            return
        }
        val request = MeetingRequest(page, perPage)
        // The page and perPage values are sent along with the id to rejectMeeting.
        val response = this.viewModel.actionsHandler.repository
            .rejectMeeting(
                id = itemId,
                params = request
            )
        // Kind 1 selects how ResourceEffectLambda applies the reject response.
        viewModel.updateState(ResourceEffectLambda(response, 1))
        viewModel.dismissLoading()
    }
}
