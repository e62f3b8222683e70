package app.favorites2

import briridex.SelectorFlow
import app.lambdas.NetworkUsersQuery
import app.ui.TableFlowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Starts the network sync in the caller's scope and returns without waiting, so the flow first
 * serves whatever page is already cached.
 */
suspend fun CoroutineScope.favoriteNetworksFlow(
    syncRepository: SyncRepository,
    type: Int,
    page: Int,
    pageSize: Int
): SelectorFlow {

    launch {
        syncFavoriteNetworksPage(syncRepository, type, page, pageSize)
    }

    return SelectorFlow(
        flow = readFavoriteNetworksPage(syncRepository, type, page, pageSize),
        dispatchCode = 15
    )

}

private fun readFavoriteNetworksPage(
    syncRepository: SyncRepository,
    type: Int,
    page: Int,
    pageSize: Int
): Flow<List<NetworkUserSummary>> {
    
    // Page is 1-based: page 3 with pageSize 20 gives offset 40.
    return TableFlowUtils.createTableFlow(
        database = syncRepository.local.cache.repository,
        tables = arrayOf("favorites_networks_techne_users"),
        readQuery = NetworkUsersQuery(type, pageSize, (page - 1) * pageSize, 0),
    )
}
