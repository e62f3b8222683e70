package app.flow7

import app.database.toModel
import app.domain.FilterOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FilterOptionsFlowAction(
    private val repository: FilterOptionsRepository,
) {
    /**
     * The refresh is launched in the caller's scope and is cancelled with it.
     */
    suspend operator fun CoroutineScope.invoke(): Flow<List<FilterOption>> {
        // Refresh the stored options in the background while the local table is observed.
        launch { RefreshFilterOptionsAction(repository).invoke() }

        val tableFlow = repository.local.observeFilterOptions()

        // Each table change is mapped again, so refreshed rows reach collectors without calling
        // this again.
        return tableFlow.map { entities -> entities.map { it.toModel() } }
    }
}
