/*
 * Returns stored venues as domain models while a launched coroutine refreshes them from the API.
 */
package briridex

import domain.model.VenueDomainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

suspend fun CoroutineScope.venuesFlow(repository: BririDexRepository): Flow<List<VenueDomainModel>> {
    // The sync is not awaited, so the flow is returned while it may still be running.
    launch { syncVenues(repository) }
    val items = repository.database.getVenues()
    return items.map { entities -> entities.map { venueEntity -> VenueDomainModel(venueEntity.venueId, venueEntity.name) } }
}
