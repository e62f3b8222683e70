package app.agenda.repository

import app.model.SessionDomainModel
import app.ui.SessionDataMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Pages start at 1: pageIndex 3 with pageSize 20 reads 20 cached rows from offset 40. The rows are
 * recommended_session_table's (the sessions alone: the table keeps no event id).
 */
internal suspend fun AgendaRepository.observeRecommendedSessionsFlow(
    scope: CoroutineScope,
    pageIndex: Int,
    pageSize: Int,
): Flow<List<SessionDomainModel>> {
    // Refreshes the cached page in the background; failures are ignored.
    scope.launch {
        runCatching {
            val recommendedSessions = sessionDataSource.fetchEventSessionsPage(
                pageIndex = pageIndex,
                pageSize = pageSize,
            ).map { dto -> SessionDataMapper.toSessionUiModel(dto) }

            // Loading the first page replaces the previously cached recommendations.
            if (pageIndex == 1) {
                // Cleared only after the fetch succeeds, so a failed first-page load keeps the old
                // recommendations.
                localDbDataSource.sessionsDao.clearRecommendedSessions()
            }

            // Pages after the first add to the rows already cached.
            localDbDataSource.sessionsDao.saveRecommendedSessions(recommendedSessions.map { it.toSessionItem() })
        }
    }
    // Limit and offset of the requested page (pages start at 1).
    return localDbDataSource.sessionsDao
        .observeRecommendedSessions(pageSize, (pageIndex - 1) * pageSize)
        .map { rows -> rows.map { row -> row.toSession() } }
}
