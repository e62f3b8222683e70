package app.agenda3

import app.session.SessionUIModel

/**
 * A PageEvent
 */
data class AddToAgendaBtnClicked(val session: SessionUIModel) : PageEvent()
