/*
 * Suspend job that shows the loader, sends a ClearRequest for the connection at index, then hides
 * the loader and dispatches Refresh so the page reloads.
 */
package app.page

import connections.ClearRequest
import kotlinx.coroutines.CoroutineScope
import screen.Refresh

class ClearCoroutine(val host: TicketViewModel, val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.showLoading()
        host.connectionRepository.updateConnection(null, index, ClearRequest)

        host.hideLoading()
        host.dispatch(Refresh)
    }
}
