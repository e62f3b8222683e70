/*
 * Downloads one page of favourite users for an owner, maps each to a summary built with that
 * ownerId, and writes them to the local users store in a transaction. When page is 1, a separate
 * transaction for that owner runs on the same store first.
 */
package app.favorites2

import app.agenda.local.DatabaseActionLambda
import app.ui.runTransactionWithResult
import app.ui2.DataModelMappers
import kotlinx.coroutines.CoroutineScope

class FavoriteUsersPageSync(
    private val repository: SyncRepository,
    private val ownerId: Int,
    private val page: Int,
    private val pageSize: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the fetch throws, neither transaction runs, so the cache is left as it was.
        val remoteUsers = repository.remote
            .fetchUsers(page, pageSize, ownerId)
            .map(DataModelMappers::toUser)

        // The first page replaces the owner's cached favorites instead of appending to them.
        if (page == 1) {
            val localSource = repository.local
            runTransactionWithResult(DatabaseActionLambda(ownerId, 4), localSource.users.runQuery, false, true)
        }

        val localSource = repository.local
        val summaries = remoteUsers.map { user -> user.toUserSummary(ownerId) }
        val userDao = localSource.users
        runTransactionWithResult(FavoriteUsersWriter(userDao, summaries), userDao.runQuery, false, true)
    }
}
