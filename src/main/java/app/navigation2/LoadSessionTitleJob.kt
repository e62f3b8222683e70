/*
 * Fetches a session's title while loading is shown, then hides loading and sends the title to the
 * screen as a text command.
 */
package app.navigation2

import app.links.TextAction
import kotlinx.coroutines.CoroutineScope

class LoadSessionTitleJob(
    val viewModel: SessionDetailViewModel,
    val sessionId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showLoading()
        val title = viewModel.getSessionTitleUseCase.fetchDetails(sessionId)
        viewModel.hideLoading()
        viewModel.sendCommand(TextAction(title, 13))
    }
}
