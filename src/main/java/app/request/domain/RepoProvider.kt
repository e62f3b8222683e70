/*
 * An Action whose execute hands back the agenda repository's eventChannel, a MutableSharedFlow
 * typed only as star.
 */
package app.request.domain

import kotlinx.coroutines.flow.MutableSharedFlow
import app.agenda.repository.AgendaRepository
import task.Action

class RepoProvider(private val repo: AgendaRepository) : Action {
    override fun execute(): MutableSharedFlow<*> = repo.eventChannel
}
