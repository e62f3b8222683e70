package app.page

import kotlinx.coroutines.CoroutineScope
import sharing.ShareCommand

class LoadTitleCoroutine(val host: TicketViewModel, val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.showLoading()
        val title = host.titleRepository.loadTitle(index)
        // Loading hides before sharing; a failed load sends no share command.
        host.hideLoading()
        host.sendCommand(ShareCommand(title, 9))
    }
}
