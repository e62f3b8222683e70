/*
 * Select action body, mirroring the deselect path: clears the error, fetches interest for the
 * index through the select use case, deletes that index's interest requests, then retries and
 * emits Refreshed.
 */
package app.page

import app.showinterest.InterestRepository
import interestrequests.InterestRequest
import kotlinx.coroutines.CoroutineScope
import profilestate.Refreshed

class SelectTicketLambda(val viewModel: TicketViewModel, val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.dismissError()

        viewModel.selectTicketUseCase.fetchInterest(InterestRequest(index))
        ((viewModel.updateCartUseCase.target as InterestRepository).deleteInterestRequests(index))

        viewModel.retry()
        viewModel.setEvent(Refreshed)
    }
}
