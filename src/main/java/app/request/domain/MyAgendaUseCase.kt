package app.request.domain

import agenda.sync.observeAgenda
import app.agenda.repository.AgendaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

/**
 * My Agenda's sources: the sessions of a day that are in the user's schedule (its time line), and
 * the user's agenda (GET user_agendas stored in user_agenda_table, then every change of the table).
 */
class MyAgendaUseCase(private val repo: AgendaRepository, private val userAgenda: agenda.sync.AgendaRepository) {

    operator fun invoke(date: String) = repo.observeDaySessions(date).filter { it.visible == true }

    suspend fun userAgenda(scope: CoroutineScope) = userAgenda.observeAgenda(scope)
}
