package app.meeting.viewmodel

import app.meeting.repository.MeetingRequest
import kotlinx.coroutines.CoroutineScope

class LoadDataLambda(
    private val viewModel: MeetingSlotViewModel,
    private val page: Int,
    private val perPage: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If getMeetings throws, dismissLoading is never reached and loading stays shown.
        viewModel.setLoading()
        val request = MeetingRequest(page, perPage)
        val result = viewModel.meetingsHandler.repository.getMeetings(request)
        // Kind 0 selects how ResourceEffectLambda applies the meetings result.
        viewModel.updateState(ResourceEffectLambda(result, 0))
        viewModel.dismissLoading()
    }
}
