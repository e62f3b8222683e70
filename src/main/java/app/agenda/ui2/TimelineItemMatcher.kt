/*
 * Keeps the timeline in step with a list item: the item's time is matched against the state's
 * timeline items, and the first equal one is dispatched as a non-click TimeLineItemChanged.
 */
package app.agenda.ui2

import app.functions.Callback1
import app.agenda3.AgendaViewState
import app.agenda3.TimeLineItemChanged
import app.agenda2.AgendaRow
import app.session.SessionBaseUiModel

class TimelineItemMatcher(
    val state: AgendaViewState,
    val viewModel: SessionsViewModel,
    val caseId: Int
) : Callback1 {

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val item = p1 as SessionBaseUiModel
                // Yields null when timeLineItems is null or no time matches, and then no event is
                // dispatched.
                val timelineItem = state.timeLineItems?.firstOrNull {
                    it.time == item.sessionTime
                }
                if (timelineItem != null) {
                    viewModel.dispatchEvent(
                        TimeLineItemChanged(
                            timelineItem,
                            isItemClicked = false
                        )
                    )
                }
                return Unit

            }
            else -> {
                // Any caseId other than 0 matches an AgendaRow by its time in the same way.
                var item = p1 as AgendaRow
                var timelineItem = state.timeLineItems?.firstOrNull {
                    it.time == item.time
                }
                if (timelineItem != null) {
                    viewModel.dispatchEvent(
                        TimeLineItemChanged(
                            timelineItem,
                            isItemClicked = false
                        )
                    )
                }
                return Unit

            }
        }
    }
}
