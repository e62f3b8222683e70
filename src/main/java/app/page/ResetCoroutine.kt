/*
 * Suspend job that shows the loader, sends a ResetRequest for the connection at index, hides the
 * loader, then dispatches Refresh to reload the page.
 */
package app.page

import connections.ResetRequest
import kotlinx.coroutines.CoroutineScope
import screen.Refresh

class ResetCoroutine(val host: TicketViewModel, val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.showLoading()
        host.connectionRepository.updateConnection(null, index, ResetRequest)

        host.hideLoading()
        host.dispatch(Refresh)
    }
}
