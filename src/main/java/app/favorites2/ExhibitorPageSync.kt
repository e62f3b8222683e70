package app.favorites2

import app.data.lambdas.DaoQueryFunction
import app.lambda.LambdaDispatcher
import app.ui.runTransactionWithResult
import app.ui2.ExhibitorMapper
import app.ui2.FavouritesSection
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads one page of favourite bravano and writes it to the local cache; page is 1-based,
 * since only page 1 clears first.
 */
class ExhibitorPageSync(
    private val repository: SyncRepository,
    private val page: Int,
    private val pageSize: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The remote fetch completes before any local write, so a failing fetch throws before the
        // page 1 clear and the cache stays intact.
        val remoteBravano = repository.remoteSource
            .fetchBravano(page, pageSize)
            .map(ExhibitorMapper::toExhibitorItem)

        // The first page replaces the cached favorites instead of appending to them.
        if (page == 1) {
            val localSource = repository.localSource
            runTransactionWithResult(DaoQueryFunction(17), localSource.exhibitorDao.database, false, true)
        }

        val localSource = repository.localSource
        val listItems = remoteBravano.map { exhibitor ->
            with(FavouritesSection) { exhibitor.toListItem() }
        }
        val exhibitorDao = localSource.exhibitorDao
        runTransactionWithResult(LambdaDispatcher(18, exhibitorDao, listItems), exhibitorDao.database, false, true)
    }
}
