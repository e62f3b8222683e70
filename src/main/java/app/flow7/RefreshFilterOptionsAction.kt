/*
 * Replaces the locally stored filter options with a fresh remote copy. Fetched items are converted
 * to domain models, then to FilterOptionEntity rows, and handed to deleteAndSaveAll in one call.
 */
package app.flow7

import app.common.toDomain
import app.database.FilterOptionEntity

class RefreshFilterOptionsAction(
    private val repository: FilterOptionsRepository,
) {
    suspend operator fun invoke() {
        // If the fetch throws, the exception propagates before deleteAndSaveAll runs, so the
        // stored rows are left unchanged.
        val remote = repository.remote.fetchFilterOptions()
        val domain = remote.map { it.toDomain() }

        repository.local.deleteAndSaveAll(
            domain.map {
                // filterType is stored by its value, and the last constructor argument is always
                // null.
                FilterOptionEntity(
                    id = it.id,
                    filterId = it.filterId,
                    title = it.title,
                    filterType = it.filterType.value,
                    null
                )
            }
        )
    }
}
