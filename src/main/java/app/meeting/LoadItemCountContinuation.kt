/*
 * Shows loading and sends a reject request for itemId carrying the current mate's id, then
 * dismisses loading and pushes a content-state update.
 */
package app.meeting

import app.meeting2.MeetingDetailsViewState
import app.requests.ItemCountRequest

class LoadItemCountContinuation(private val viewModel: MeetingDetailViewModel, private val itemId: Int) {
    suspend fun run() {
        viewModel.showLoading()

        // A missing state or mate sends 0 as the id.
        val state = viewModel.actionState as MeetingDetailsViewState?

        viewModel.actionHandler.repo.rejectMeeting(
            itemId,
            ItemCountRequest(
                state?.mate?.value?.id
                    ?: 0
            )
        )
        viewModel.dismissLoading()
        viewModel.updateState(ContentStateLambda(viewModel, 5))
    }
}
