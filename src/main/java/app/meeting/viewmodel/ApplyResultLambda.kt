/*
 * Stores the chosen date in the view state's selectedDate and then calls loadMeetings; a null
 * state skips the store but still reloads.
 */
package app.meeting.viewmodel

import meeting2.MeetingDateUiModel
import app.action.RequestMeetingViewState
import kotlinx.coroutines.CoroutineScope

class ApplyResultLambda(
    private val viewModel: MeetingSlotViewModel,
    private val result: MeetingDateUiModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.currentState as RequestMeetingViewState?)?.selectedDate?.value = result
        viewModel.loadMeetings()
    }
}
