package app.agenda3

import timeline.TimeLineUiModel

/**
 * A PageEvent
 */
data class TimeLineItemChanged(val timeLineItem: TimeLineUiModel, val isItemClicked: Boolean) : PageEvent()
