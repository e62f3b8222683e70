/*
 * Returns stored tracks as domain models while a launched coroutine refreshes them from the API.
 */
package briridex

import domain.model.TrackDomainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

suspend fun CoroutineScope.tracksFlow(repository: BririDexRepository): Flow<List<TrackDomainModel>> {
    // The sync runs concurrently, and this function returns the flow without waiting for it.
    launch { syncTracks(repository) }
    val items = repository.database.getTracks()
    return items.map { entities -> entities.map { trackEntity -> TrackDomainModel(trackEntity.trackId, trackEntity.name) } }
}
