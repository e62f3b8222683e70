/*
 * Holds the local store and remote fetcher used by the matched-users extension functions.
 */
package app.matchedusers

import app.local.UsersLocalDataSource
import app.users.UserListFetcher

class MatchedUsersRepository(
    val local: UsersLocalDataSource, val remote: UserListFetcher
) {
}
