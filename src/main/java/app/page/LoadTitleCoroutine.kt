/*
 * Suspend job that reads the user's name from loadingState, hides the loader, and pushes a
 * ShareCommand carrying that name, which may be null.
 */
package app.page

import kotlinx.coroutines.CoroutineScope
import sharing.ShareCommand

class LoadTitleCoroutine(val host: TicketViewModel, val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.showLoading()
        val title = host.loadingState?.userUIModel?.value?.name
        host.hideLoading()
        host.updateState(ShareCommand(title, 9))
    }
}
