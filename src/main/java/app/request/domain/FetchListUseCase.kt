package app.request.domain

import Vj.n
import app.agenda.repository.AgendaRepository

class FetchListUseCase(private val repo: AgendaRepository) {

    /**
     * When n() returns null, callers get an empty list.
     */
    suspend fun fetchAll() =
        repo.observeEventDays().n() ?: emptyList()
}
