package app.favorites2

import app.lambda.LambdaDispatcher
import app.agenda.local.DatabaseActionLambda
import app.ui.runTransactionWithResult
import app.ui.toUserSummary
import app.ui2.DataModelMappers
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads one page of an owner's favourite users and writes it to the local cache; page is
 * 1-based.
 */
class FavoriteUsersPageSync(
    private val repository: SyncRepository,
    private val ownerId: Int,
    private val page: Int,
    private val pageSize: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The fetch runs before the page 1 clear, so a failing fetch leaves the existing cache
        // untouched.
        val remoteUsers = repository.remoteSource
            .fetchUsers(ownerId, page, pageSize)
            .map(DataModelMappers::toUser)

        // The first page replaces the owner's cached favorites instead of appending to them.
        if (page == 1) {
            val localSource = repository.localSource
            runTransactionWithResult(DatabaseActionLambda(ownerId, 4), localSource.userDao.database, false, true)
        }

        val localSource = repository.localSource
        // Each summary is tagged with ownerId, so the stored rows belong to this owner.
        val summaries = remoteUsers.map { user -> user.toUserSummary(ownerId) }
        val userDao = localSource.userDao
        runTransactionWithResult(LambdaDispatcher(29, userDao, summaries), userDao.database, false, true)
    }
}
