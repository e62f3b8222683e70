/*
 * Fetches details for sessionId while loading shows, then updates state with an OpenChat carrying
 * the fetched result.
 */
package app.meeting

import app.action.OpenChat

class LoadSessionTitleContinuation(
    private val viewModel: MeetingDetailViewModel,
    private val sessionId: Int
) {
    suspend fun run() {
        viewModel.showLoading()
        val loading = viewModel.rejectUseCase.fetchDetails(sessionId)
        viewModel.dismissLoading()
        viewModel.updateState(OpenChat(loading))
    }
}
