package app.renrotor

import app.data.dao.ConnectionAction
import app.exhibitor.model.ExhibitorDbEntity
import app.ui.TransactionUtils
import app.ui2.ExhibitorMapper

/**
 * Fetches one page with no search query, maps it and writes it in a transaction. Any exception is
 * passed on to the caller.
 */
suspend fun loadBravanoPage(repo: ExhibitorRepository, page: Int, pageSize: Int) {
    // Failures are rethrown to the caller.
    runCatching {
        val remoteModels = repo.remoteSource.fetchPage(page, pageSize, null)
        val mappedItems = remoteModels.map { ExhibitorMapper.toExhibitorItem(it) }.toMutableList()

        // The connection check runs only for the first page.
        if (page == 1) {
            repo.database.checkConnection()
        }

        val entities = mappedItems.map { item ->
            ExhibitorDbEntity(
                id = item.id,
                logoUrl = item.logoUrl,
                name = item.name,
                boothNumber = item.boothNumber,
                isFavorite = item.isFavorite,
                isSponsor = item.isSponsor,
                rating = item.rating,
                description = item.description
            )
        }

        val env = repo.database.environment
        val connection = ConnectionAction(env, entities, 1)
        TransactionUtils.runInTransaction(connection, env.database, false, true)
    }.getOrThrow()
}
