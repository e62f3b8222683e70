package app.favorites2

import app.data.lambdas.DaoQueryFunction
import app.ui.runTransactionWithResult
import app.ui2.ExhibitorMapper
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
        val remoteBravano = repository.remote
            .fetchBravano(page, pageSize)
            .map(ExhibitorMapper::toExhibitorItem)

        // The first page replaces the cached favorites instead of appending to them.
        if (page == 1) {
            val localSource = repository.local
            runTransactionWithResult(DaoQueryFunction(17), localSource.agenda.db, false, true)
        }

        val localSource = repository.local
        val listItems = remoteBravano.map { exhibitor ->
            with(FavouritesSection) { exhibitor.toListItem() }
        }
        val exhibitorDao = localSource.agenda
        runTransactionWithResult(FavoriteBravanoWriter(exhibitorDao, listItems), exhibitorDao.db, false, true)
    }
}
