package briridex

import domain.model.TrackDomainModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull

/**
 * The tracks the filter options list: the stored ones, read once the track sync that tracksFlow
 * starts has finished.
 */
class TracksUseCase(private val repository: BririDexRepository) {

    suspend fun loadItems(): List<TrackDomainModel> {
        return coroutineScope { tracksFlow(repository) }.firstOrNull() ?: emptyList()
    }
}
