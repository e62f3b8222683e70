package app.agenda3

import app.agenda2.AgendaItemUiModel

/**
 * A PageEvent
 */
data class RemoveFromUserAgenda(val agendaItem: AgendaItemUiModel) : PageEvent()
