/*
 * Launches NetworkUsersFetch for the requested page and returns the stored recommended users for
 * that page, mapped to User, without waiting for the fetch to finish.
 */
package app.user.sync2

import app.directory.model.asUser
import app.user.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RecommendedUsersFlow (
    private val repository: UserRepository,
    private val pageSize: Int,
    private val page: Int,
    private val refresh: Boolean,
) {

    suspend fun create(scope: CoroutineScope): Flow<List<User>> {
        // NetworkUsersFetch does not catch errors, so a failed fetch or insert is thrown inside
        // this launched job and handled by the scope's rules.
        scope.launch {
            val sync = NetworkUsersFetch(
                refresh,
                page ,
                pageSize ,
                repository,
            )
            sync()
        }

        val localSource = repository.localSource
        // The offset is (page - 1) * pageSize, so page 4 with size 5 starts at row 15.
        return localSource.networkUsersDao.getRecommendedUsers(pageSize,
            offset = (page - 1) * pageSize)
            .map { entities ->
                entities.map { it.asUser() }
            }
    }
}
