/*
 * Action value carrying one chosen date model, compared by value.
 */
package app.action

import meeting2.MeetingDateUiModel

data class SelectDate(val date: MeetingDateUiModel) : ActionBase()
