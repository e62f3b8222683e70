/*
 * Launches NetworkPageSync for one user's page in the given scope. It then returns the network
 * users stored locally for that user and page, mapped to User, without waiting for the sync.
 */
package app.user.sync2

import app.directory.model.asUser
import app.user.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class NetworkUsersFlow(
    private val repository: UserRepository,
    private val userId: Int,
    private val page: Int,
    private val pageSize: Int,
) {
    suspend fun create(scope: CoroutineScope): Flow<List<User>> {
        scope.launch {
            val sync = NetworkPageSync(
                repository = repository,
                userId = userId,
                pageNumber = page,
                pageSize = pageSize
            )
            sync()
        }

        // With page 2 and pageSize 10 the query uses offset 10, which reads the second block of
        // ten stored rows. A page below 1 would give a negative offset.
        return repository.localSource.networkUsersDao.getNetworkUsers(userId, pageSize,
            offset = (page - 1) * pageSize)
            .map { entities ->
                entities.map { it.asUser() }
            }
    }
}
