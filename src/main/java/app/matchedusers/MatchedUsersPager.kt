/*
 * Returns a paged flow over the cached matched-users table and starts a network sync for the same
 * page in the caller's scope. The sync is launched and not awaited, so the flow is built before
 * the sync finishes.
 */
package app.matchedusers

import briridex.SelectorFlow
import app.data.dao.PagedQueryReader
import app.ui.createTableFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun MatchedUsersRepository.MatchedUsersPager(scope: CoroutineScope,page: Int, pageSize: Int): SelectorFlow {
    scope.launch {
        MatchedUsersSync(page, pageSize)
    }

    // Pages are 1-based: page 3 with pageSize 20 gives offset 40 and limit 20, so rows 41 to 60.
    val tableFlow = local.holder.store.createTableFlow(
        arrayOf("matched_techne_users"),
        PagedQueryReader(
            limit = pageSize,
            offset = (page - 1) * pageSize
        )
    )
    return SelectorFlow(tableFlow)
}
