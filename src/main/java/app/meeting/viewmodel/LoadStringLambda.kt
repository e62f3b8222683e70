/*
 * Shows loading while detailsFetcher fetches the text for id, hides loading, then emits OpenChat;
 * the kind-0 screen handler navigates to ChatDetailsDestination from that effect.
 */
package app.meeting.viewmodel

import app.action.OpenChat
import kotlinx.coroutines.CoroutineScope

class LoadStringLambda(
    private val viewModel: MeetingSlotViewModel,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setLoading()
        val text: String = viewModel.detailsFetcher.fetchDetails(id)
        viewModel.dismissLoading()
        viewModel.updateState(OpenChat(text))
    }
}
