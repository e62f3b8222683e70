/*
 * Returns every cached agenda session as a flow of domain models read from the local database,
 * after launching a coroutine in the caller's scope that fetches all sessions remotely, converts
 * them through SessionDataMapper into agenda items and saves them.
 */
package app.agenda.repository

import app.model.SessionDomainModel
import app.ui.SessionDataMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal suspend fun AgendaRepository.observeSessionsFlow(scope: CoroutineScope): Flow<List<SessionDomainModel>> {
    // Refreshes the cached sessions in the background; failures are ignored.
    scope.launch {
        runCatching {
            val remoteSessions =
                sessionDataSource.fetchAllSessions().map { dto -> SessionDataMapper.toSessionUiModel(dto) }

            // The save goes through the same DAO that the returned flow observes.
            localDbDataSource.sessionsDao.saveAgendaItems(
                remoteSessions.map { session -> session.toAgendaItem() }
            )
        }
    }

    return localDbDataSource.sessionsDao
        .observeAgendaItems()
        .map { sessions ->
            sessions.map { session -> session.toSession() }
        }
}
