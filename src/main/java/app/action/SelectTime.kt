/*
 * Action value carrying one chosen time-slot model, compared by value.
 */
package app.action

import meeting2.MeetingTimeSlotUiModel

data class SelectTime(val time: MeetingTimeSlotUiModel) : ActionBase()
