/*
 * Renders one lazy-list item by wrapping its content in a composable lambda and invoking it with
 * the caller's composer. The empty flag picks between the fully-booked message and the slot list,
 * and both are read again on each composition.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.R
import app.ui2.TimeSlotList
import meeting2.MeetingTimeSlotUiModel
import meeting2.RequestMeetingScreenActions

/** The request-meeting list's time slots ([slots], the selected one in [selection]); with none free ([isEmpty]) it says so. */
class TimeSlotListItem(
    val isEmpty: State<Boolean>,
    val slots: List<*>,
    val selection: State<*>,
    val actions: RequestMeetingScreenActions?
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The selection cast only checks that it is a MutableState; its value type is not checked, so
     * it must hold a MeetingTimeSlotUiModel or null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        composableLambdaInstance(1742405978, true, @Composable {
            // Elements that are not MeetingTimeSlotUiModel are dropped from the list. A click on a
            // slot without an id is ignored, and nothing happens when actions or its callback is
            // null.
            if (isEmpty.value) Text(text = stringResource(R.string.request_meeting_day_fully_booked))
            else TimeSlotList(
                slots.filterIsInstance<MeetingTimeSlotUiModel>(),
                selection as MutableState<MeetingTimeSlotUiModel?>
            ) { slot -> if (slot.id != null) actions?.onTimeSlotClicked?.invoke(slot) }
        }).invoke(composer, 0)
    }
}
