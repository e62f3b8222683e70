/*
 * Fetches one page of matched users, maps each response to a domain user and then to a database
 * row, and inserts the rows into the local table inside a transaction. For page 1 the table is
 * emptied first in its own transaction. As a result, a refresh from page 1 drops cached rows that
 * the network does not return again.
 */
package app.matchedusers

import app.db.MatchedUserDBEntity
import app.ui.runTransactionWithResult
import app.ui2.toUser

suspend fun MatchedUsersRepository.MatchedUsersSync(page: Int, pageSize: Int) {
    // The fetch runs before any delete, so if it throws, the cached rows stay as they were.
    val networkResponse = remote.getUsers2(page, pageSize, true)
    val domainUsers = networkResponse.map { it.toUser() }

    // The first page replaces whatever was cached before.
    if (page == 1) {
        runTransactionWithResult(
            { connection ->
                connection.prepare("DELETE FROM matched_techne_users").use { it.step() }
            },
            local.holder.store, false, true
        )
    }

    // The entity takes its arguments by position, so this order must match MatchedUserDBEntity's
    // parameter order.
    val entities = domainUsers.map { user ->
        MatchedUserDBEntity(
            user.id,
            user.name,
            user.email,
            user.isFollowing,
            user.isFollower,
            user.image,
            user.isMatched,
            user.isBookmarked
        )
    }
    val dao = local.holder
    // This insert is a separate transaction from the page-1 delete, so the two commit
    // independently.
    runTransactionWithResult(
        { connection -> dao.insertAdapter.insert(connection, entities) },
        dao.store, false, true
    )
}
