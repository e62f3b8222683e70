/*
 * Holds the remote and local sources that the sync and flow classes reach through it. It also
 * offers one direct fetch that returns a UsersResult and stores nothing.
 */
package app.user.sync2

import app.directory.local.DirectoryLocalDataSource
import app.result.UsersResult
import app.result.toErrorResult
import app.user.mapper.toUser
import app.users.data.UsersRepository
import kotlinx.coroutines.coroutineScope

class UserRepository(
    val remoteSource: UsersRepository,
    val localSource: DirectoryLocalDataSource
) {

    suspend fun fetchUsersPage(
        userId: Int,
        pageNumber: Int,
        pageSize: Int,
        filter: String?,
    ): UsersResult {

        // Any Exception from the remote call or the mapping becomes an error result through
        // toErrorResult, so callers get a value and nothing is thrown.
        return try {
            val users = remoteSource.fetchUsers(
                userId,
                pageNumber,
                pageSize,
                filter
            ).map {
                it.toUser()
            }
            UsersResult(users, 3)
        } catch (e: Exception) {
            coroutineScope { e.toErrorResult() }
        }
    }
}
