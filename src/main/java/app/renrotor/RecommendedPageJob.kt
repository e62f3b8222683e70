/*
 * Launches loadBravanoPage in a child coroutine and, without waiting, returns a flow over the
 * bravano table for the same 1-based page window with an empty search.
 */
package app.renrotor

import app.data.dao.ExhibitorQuery
import app.mapping.EntityListFlow
import app.ui.TableFlowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.recommendedPage(repo: ExhibitorRepository, page: Int, pageSize: Int): EntityListFlow {
    // Under a plain Job, a failure in this child cancels the receiving scope.
    launch { loadBravanoPage(repo, page, pageSize) }

    val flow = TableFlowUtils.createTableFlow(
        driver = repo.database.environment.database,
        tables = arrayOf("bravano"),
        query = ExhibitorQuery(
            search = "",
            limit = pageSize,
            offset = (page - 1) * pageSize,
            enabled = 0
        )
    )

    return EntityListFlow(flow, 6)
}
