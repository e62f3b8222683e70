package app.agenda3

import app.session.SessionDayModel

/**
 * A PageEvent
 */
data class SelectedDateChanged(val date: SessionDayModel) : PageEvent()
