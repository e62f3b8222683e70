/*
 * Fetches one recommended page from the remote source, maps each model to an exhibitor item and
 * then to a RecommendedExhibitorDbEntity, and writes the list through ConnectionAction inside
 * TransactionUtils.runInTransaction.
 */
package app.renrotor

import app.data.dao.ConnectionAction
import app.exhibitor.model.RecommendedExhibitorDbEntity
import app.ui.TransactionUtils
import app.ui2.ExhibitorMapper

/**
 * Unlike loadBravanoPage, this catches nothing, so exceptions reach the calling coroutine.
 */
suspend fun saveBravanoPage(repo: ExhibitorRepository, page: Int, pageSize: Int) {
    val remoteModels = repo.remoteSource.fetchRecommendedPage(page, pageSize)
    val mappedItems = remoteModels.map { ExhibitorMapper.toExhibitorItem(it) }

    // Only the first page calls checkConnection, before any entity is built or written.
    if (page == 1) {
        repo.database.checkConnection()
    }

    val entities = mappedItems.map { item ->
        RecommendedExhibitorDbEntity(
            id = item.id,
            logoUrl = item.logoUrl,
            name = item.name,
            isFavorite = item.isFavorite,
            isSponsor = item.isSponsor,
            category = item.category,
            boothNumber = item.boothNumber,
            website = item.website,
            country = item.country,
            rating = item.rating
        )
    }

    val env = repo.database.environment
    // The third argument is 0 here and 1 in loadBravanoPage.
    val connection = ConnectionAction(env, entities, 0)
    TransactionUtils.runInTransaction(connection, env.database, false, true)
}
