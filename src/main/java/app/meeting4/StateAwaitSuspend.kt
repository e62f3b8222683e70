/*
 * Coroutine body that refreshes the view model's paging controller, launched by
 * MeetingModelSuspend after an accept.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope

class StateAwaitSuspend(
    val viewModel: MeetingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pagingController.refresh()
    }
}
