/*
 * Starts a background fetch of one matchmaking page and at once returns a flow of that page read
 * from the local table, so the caller does not wait for the network.
 */
package app.user.sync2

import app.directory.model.asUser
import app.user.model.User
import app.directory.local.getMatchmakingUsers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MatchmakingUsersFlow(
    private val repository: UserRepository,
    private val pageSize: Int,
    private val page: Int,
    private val refresh: Boolean,
) {
    suspend fun create(scope: CoroutineScope): Flow<List<User>> {
        // The job is launched and not awaited, so a failure inside it is handled by the given
        // scope and not by this call.
        scope.launch {
            val sync = MatchmakingUsersFetch(
                 refresh ,
                 page ,
                 pageSize ,
                 repository,
            )
            sync()
        }

        // The offset is zero-based: page 3 with pageSize 20 gives offset 40.
        return repository.localSource.matchmakingUsersDao.getMatchmakingUsers(limit = pageSize,
            offset = (page - 1) * pageSize)
            .map { entities ->
                entities.map { it.asUser() }
            }
    }
}
