/*
 * Fetches one page of users remotely and maps the response through toUser.
 */
package app.coroutine4

import app.users.mapper.toUser
import app.users.remote.UserRemoteDataSource

class UserRepository(
    private val remoteDataSource: UserRemoteDataSource
) {
    suspend fun fetchUsers(page: Int) =

        remoteDataSource.fetchUser(page).toUser()


}
