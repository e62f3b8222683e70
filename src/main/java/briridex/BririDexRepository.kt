package briridex

import app.network.cache.LottieNetworkCacheHelper
import app.tracking.ListenerKey
import data.db.FilterDatabase
import domain.model.SessionsFilterDomainModel

class BririDexRepository(
    val api: LottieNetworkCacheHelper,
    val database: FilterDatabase,
) {
    /**
     * Passes filter and key to loadSessions unchanged, then converts each row with
     * ListenerKey.fromEntity. An empty result gives an empty list.
     */
    suspend fun loadFilters(filter: SessionsFilterDomainModel, key: Boolean): List<ListenerKey> {
        return database.loadSessions(filter, key).map { ListenerKey.fromEntity(it) }
    }
}
