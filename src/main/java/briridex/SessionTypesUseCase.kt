package briridex

import domain.model.SessionTypeDomainModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The session types the filter options list: the stored ones, once the session type sync that
 * sessionTypesFlow starts has finished.
 */
class SessionTypesUseCase(private val repository: BririDexRepository) {

    suspend fun fetchSessionTypes(): Flow<List<SessionTypeDomainModel>> =
        coroutineScope { sessionTypesFlow(repository) }
}
