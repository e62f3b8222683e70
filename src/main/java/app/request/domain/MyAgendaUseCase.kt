package app.request.domain

import app.agenda.repository.AgendaRepository
import kotlinx.coroutines.flow.filter

/** The sessions of a day that are in the user's schedule (My Agenda's time line). */
class MyAgendaUseCase(private val repo: AgendaRepository) {

    operator fun invoke(date: String) = repo.observeDaySessions(date).filter { it.visible == true }
}
