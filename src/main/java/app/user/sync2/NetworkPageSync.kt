/*
 * Refreshes the stored network users of one user id for a single page. It fetches that page from
 * the remote source with a null filter, converts each result to a user and then to a network-user
 * entity tied to that id, and inserts them.
 */
package app.user.sync2

import app.directory.model.toNetworkUserEntity
import app.user.mapper.toUser

class NetworkPageSync(
    private val repository: UserRepository,
    private val userId: Int,
    private val pageNumber: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() {
        // Failures are swallowed; the stored rows stay as they were
        runCatching {
            val users = repository.remoteSource.fetchUsers(
                userId,
                pageNumber,
                pageSize,
                null
            ).map { it.toUser() }

            // The first page replaces the stored list
            if (pageNumber == 1) {
                // Only rows for this userId are deleted, so stored networks of other user ids
                // remain.
                repository.localSource.networkUsersDao.deleteNetworkUsers(userId)
            }

            repository.localSource.networkUsersDao.insertNetworkUsers(
                users.map {
                    it.toNetworkUserEntity(
                        userId
                    )
                }
            )
        }
    }
}
