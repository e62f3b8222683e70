/*
 * Returns stored session types as domain models and starts a network sync in the receiver scope.
 */
package briridex

import domain.model.SessionTypeDomainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

suspend fun CoroutineScope.sessionTypesFlow(repository: BririDexRepository): Flow<List<SessionTypeDomainModel>> {
    // launch does not wait, so the flow is returned before the sync finishes.
    launch { syncSessionTypes(repository) }
    val items = repository.database.getSessionTypes()
    return items.map { entities -> entities.map { SessionTypeDomainModel(it.sessionId, it.title) } }
}
