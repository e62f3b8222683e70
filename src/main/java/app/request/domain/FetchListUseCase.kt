package app.request.domain

import kotlinx.coroutines.flow.firstOrNull
import app.agenda.repository.AgendaRepository

class FetchListUseCase(private val repo: AgendaRepository) {

    /**
     * When firstOrNull() returns null, callers get an empty list.
     */
    suspend fun fetchAll() =
        repo.observeEventDays().firstOrNull() ?: emptyList()

    /** The sessions of [date] the day's time line is built from. */
    operator fun invoke(date: String) = repo.observeDaySessions(date)
}
