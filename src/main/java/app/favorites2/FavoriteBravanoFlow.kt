package app.favorites2

import app.data.dao.PagedQueryReader
import app.ui.TableFlowUtils
import briridex.SelectorFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Observes one cached page while a sync of the same page runs in the given scope; cancelling the
 * scope cancels that sync too.
 */
class FavoriteBravanoFlow(
    private val repository: SyncRepository,
    private val page: Int,
    private val pageSize: Int,
) : suspend (CoroutineScope) -> SelectorFlow {
    override suspend fun invoke(scope: CoroutineScope): SelectorFlow {
        // Refreshes the cached page in the background while the local table is observed.
        scope.launch(block = ExhibitorPageSync(repository, page, pageSize))

        val localSource = repository.localSource
        // Offset is (page - 1) * pageSize, e.g. page 3 of size 20 starts at row 40.
        val flow = TableFlowUtils.createTableFlow(
            database = localSource.exhibitorDao.database,
            tableNames = arrayOf("favorites_bravano"),
            queryProvider = PagedQueryReader(
                pageSize,
                (page - 1) * pageSize,
                1,
            ),
        )

        return SelectorFlow(flow, 14)
    }
}
