/*
 * Holds the local and remote agenda sources that observeAgenda reads through.
 */
package agenda.sync

import agenda.data.UserAgendaRepository
import app.agenda.local.UserAgendaLocalDataSource

class AgendaRepository(
        val local: UserAgendaLocalDataSource,
        val remote: UserAgendaRepository
)
