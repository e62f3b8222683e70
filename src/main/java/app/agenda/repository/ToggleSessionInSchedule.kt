package app.agenda.repository

import app.model4.BaseEventModel

/**
 * Adds the session to the user's schedule or removes it: the server toggles it, and the reply
 * updates the stored flag, the user's agenda and the screens (see saveSession).
 */
suspend fun AgendaRepository.toggleSessionInSchedule(itemModel: BaseEventModel) = saveSession(itemModel)
