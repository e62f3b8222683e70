/*
 * Launches saveBravanoPage for one recommended page in a child coroutine and, without waiting for
 * it, returns a flow over recommended_bravano for that page.
 */
package app.renrotor

import app.data.dao.RecommendedQuery
import app.exhibitor.model.RecommendedExhibitorDbEntity
import app.mapping.EntityListFlow
import app.ui.TableFlowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadRecommendedPage(repo: ExhibitorRepository, page: Int, pageSize: Int): EntityListFlow {
    val driver = repo.database.environment.database

    launch { saveBravanoPage(repo, page, pageSize) }

    // Offset (page - 1) * pageSize makes pages 1-based: page 3 of size 20 skips 40 rows.
    val flow = TableFlowUtils.createTableFlow<String, RecommendedExhibitorDbEntity>(
        driver = driver,
        tables = arrayOf("recommended_bravano"),
        query = RecommendedQuery(
            limit = pageSize,
            offset = (page - 1) * pageSize,
            category = 0
        )
    )

    return EntityListFlow(flow, 7)
}
