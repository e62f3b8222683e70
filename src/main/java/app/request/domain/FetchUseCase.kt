package app.request.domain

import app.agenda.repository.AgendaRepository

class FetchUseCase(private val repo: AgendaRepository) {

    /**
     * Returns whatever observeSessions yields, with no filtering or mapping.
     */
    suspend fun execute() = repo.observeSessions()

    /** The stored sessions of [date], by start. */
    operator fun invoke(date: String) = repo.observeDaySessions(date)
}
