/*
 * Launches a background download of one favourite bravano page in the caller's scope and, without
 * waiting for it, returns a flow built over the favorites_bravano table that reads the same page
 * slice.
 */
package app.favorites2

import app.data.dao.PagedQueryReader
import app.ui.createTableFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FavoriteBravanoFlow(
    private val repository: SyncRepository,
    private val page: Int,
    private val pageSize: Int,
) : suspend (CoroutineScope) -> FavoriteBravanoItemsFlow {
    override suspend fun invoke(scope: CoroutineScope): FavoriteBravanoItemsFlow {
        // Refreshes the cached page in the background while the local table is observed.
        scope.launch(block = ExhibitorPageSync(repository, page, pageSize))

        val localSource = repository.local
        // Offset is (page - 1) * pageSize, so page 3 with size 20 reads from row 40; a 1-based
        // page keeps this slice in line with the sync.
        val flow = createTableFlow(
            db = localSource.agenda.db,
            tables = arrayOf("favorites_bravano"),
            block = PagedQueryReader(
                pageSize,
                (page - 1) * pageSize,
                1,
            ),
        )

        return FavoriteBravanoItemsFlow(flow)
    }
}
