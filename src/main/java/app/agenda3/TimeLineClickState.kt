/*
 * Pairs a clicked flag with an optional timeline item; defaults: unclicked, none.
 */
package app.agenda3

import timeline.TimeLineUiModel

data class TimeLineClickState(
    val isTimeLineClicked: Boolean = false,
    val timeLineItem: TimeLineUiModel? = null
)
