/*
 * Base event carrying one chosen SessionDayModel; equality compares that day.
 */
package app.agenda3

import app.session.SessionDayModel

data class DateSelected(val date: SessionDayModel) : BaseEvent()
