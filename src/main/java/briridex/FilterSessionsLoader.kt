package briridex

import app.tracking.ListenerKey
import domain.model.SessionsFilterDomainModel

// Moved out of BririDexRepository: the filtered sessions (the filter results' query), which waits on
// the database's loadSessions and ListenerKey.

/**
 * Passes filter and key to loadSessions unchanged, then converts each row with
 * ListenerKey.fromEntity. An empty result gives an empty list.
 */
suspend fun BririDexRepository.loadFilters(filter: SessionsFilterDomainModel, key: Boolean): List<ListenerKey> {
    return database.loadSessions(filter, key).map { ListenerKey.fromEntity(it) }
}
