package app.request.domain

import app.agenda.repository.AgendaRepository
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class FetchUseCase(private val repo: AgendaRepository) {

    /**
     * Returns whatever observeSessions yields, with no filtering or mapping.
     */
    suspend fun execute() = repo.observeSessions()

    /** The sessions of [date], by start, once the server's sessions are stored (a failed fetch throws). */
    operator fun invoke(date: String) = flow {
        repo.syncSessions()
        emitAll(repo.observeDaySessions(date))
    }
}
