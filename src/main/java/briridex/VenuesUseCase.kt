package briridex

import domain.model.VenueDomainModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull

/**
 * The venues the filter options and agenda screens list: the stored ones, read once the venue
 * sync that venuesFlow starts has finished.
 */
class VenuesUseCase(private val repository: BririDexRepository) {

    suspend fun loadList(): List<VenueDomainModel> {
        // Only the first emission is taken; a flow that completes empty or emits null gives an
        // empty list.
        return coroutineScope { venuesFlow(repository) }.firstOrNull() ?: emptyList()
    }
}
