/*
 * Starts a background sync of one page of favourite users in the caller's scope and returns at
 * once with a flow built by createTableFlow over the favorites_networks_techne_users table for
 * that same page, so reading does not wait for the sync.
 */
package app.favorites2

import app.lambdas.NetworkUsersQuery
import app.ui.createTableFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

suspend fun CoroutineScope.favoriteNetworksFlow(
    syncRepository: SyncRepository,
    type: Int,
    page: Int,
    pageSize: Int
): FavoriteUserModelsFlow {

    launch {
        FavoriteUsersPageSync(syncRepository, type, page, pageSize).invoke(this)
    }

    return FavoriteUserModelsFlow(
        flow = readFavoriteNetworksPage(syncRepository, type, page, pageSize),
    )

}

private fun readFavoriteNetworksPage(
    syncRepository: SyncRepository,
    type: Int,
    page: Int,
    pageSize: Int
): Flow<Any> {
    
    return createTableFlow(
        db = syncRepository.local.cache.runQuery,
        tables = arrayOf("favorites_networks_techne_users"),
        block = NetworkUsersQuery(type, pageSize, (page - 1) * pageSize, 0),
    )
}
