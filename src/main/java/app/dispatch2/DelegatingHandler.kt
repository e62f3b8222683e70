package app.dispatch2

import app.user.mapper.toUser
import app.user.model.User
import app.users.data.UsersRepository
import perf.logging.ConfigSource

/** The members suggested to the user (GET users/recommendations), a page at a time. */
class DelegatingHandler(private val repository: UsersRepository) {
    suspend fun fetchPage(page: Int, pageSize: Int): List<User> =
        repository.fetchUsersPage(page, pageSize, false).map { it.toUser() }

    /** Asks the server for new suggestions (the first page with refresh). */
    suspend fun refresh() {
        repository.fetchUsersPage(1, ConfigSource.PAGE_SIZE, true)
    }
}
