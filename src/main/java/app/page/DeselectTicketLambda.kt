/*
 * Deselect action body: clears any shown error, skips the user at index via the deselect use case,
 * deletes interest requests for that index, then retries and emits Refreshed.
 */
package app.page

import app.showinterest.InterestRepository
import kotlinx.coroutines.CoroutineScope
import profilestate.Refreshed

class DeselectTicketLambda(val viewModel: TicketViewModel, val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dismissError()

        viewModel.deselectTicketUseCase.skipUser(index)
        ((viewModel.updateCartUseCase.target as InterestRepository).deleteInterestRequests(index))

        viewModel.retry()
        viewModel.setEvent(Refreshed)
    }
}
