package app.request.domain

import Vj.Z_2
import app.agenda.repository.AgendaRepository
import task.Action

class RepoProvider(private val repo: AgendaRepository) : Action {
    /**
     * Each call reads the repository's eventChannel property again.
     */
    override fun execute(): Z_2 = repo.eventChannel
}
