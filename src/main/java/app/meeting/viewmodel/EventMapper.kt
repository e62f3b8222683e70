/*
 * Turns a raw callback value into a view-model event. The kind set at construction picks the
 * event: 0 gives SelectDate, 1 gives SelectTime, and any other value gives PageIndex.
 */
package app.meeting.viewmodel

import app.action.PageIndex
import app.action.SelectDate
import app.action.SelectTime
import meeting2.MeetingDateUiModel
import meeting2.MeetingTimeSlotUiModel

/** Wraps the value in the event selected by [kind] and passes it to the view model. */
class EventMapper(
    private val viewModel: MeetingSlotViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Each branch casts without checking, so a null value or one of another type makes
                // the call throw.
                val date = value as MeetingDateUiModel
                viewModel.onEvent(SelectDate(date))
            }
            1 -> {
                val timeSlot = value as MeetingTimeSlotUiModel
                viewModel.onEvent(SelectTime(timeSlot))
            }
            else -> {
                val page = value as Int
                viewModel.onEvent(PageIndex(page))
            }
        }
    }
}
