package app.directory.local

import app.lambdas.SlotTypeHolder
import app.ui.runTransactionWithResult
import app.directory.model.DirectoryTechneUserDBEntity
import app.lambdas.NetworkUsersWriter
import com.selderia.techne_summit.modules.user.data.model.UserDataModel

/** The stored members a member's interest or skip removes from (matchmaking_techne_users). */
val DirectoryLocalDataSource.dao: SlotTypeHolder
    get() = matchmakingUsersDao

/** Deletes the stored matchmaking member with this id. */
suspend fun SlotTypeHolder.deleteByUserId(userId: Int) {
    runTransactionWithResult({ connection ->
        val statement = connection.prepare("Delete FROM matchmaking_techne_users where id = ?")
        try {
            statement.bindLong(1, userId.toLong())
            statement.step()
        } finally {
            statement.close()
        }
    }, runQuery, false, true)
}

/** A member as the stored member lists hold it (the lists keep only what their rows show). */
data class StoredMember(
    val id: Int,
    val image: String?,
    val name: String?,
    val isAddedToFavourites: Boolean?,
    val canChat: Boolean?,
    val title: String?,
    val companyName: String?,
    val isMatched: Boolean?,
    val canMeet: Boolean?,
    val ticketPass: String?,
)

/**
 * The member with this id from the stored member lists (directory, recommended, matchmaking,
 * matched users), or null when none of them holds it. There is no call for one user by id, so the
 * member profile of a user shows what the lists it was opened from stored: first a copy that holds
 * the ticket pass the server gave (the directory's table keeps none), which decides the profile's actions.
 */
suspend fun DirectoryLocalDataSource.getStoredMember(id: Int): StoredMember? =
    runTransactionWithResult({ connection ->
        val statement = connection.prepare(
            "SELECT * FROM (SELECT id, image, name, isAddedToFavourites, canChat, title, companyName, isMatched, canMeet, NULL AS ticketPass FROM networks_techne_users WHERE id = ?1 " +
                "UNION ALL SELECT id, image, name, isAddedToFavourites, canChat, title, companyName, isMatched, canMeet, ticketPass FROM recommended_networks_techne_users WHERE id = ?1 " +
                "UNION ALL SELECT id, image, name, isAddedToFavourites, canChat, title, companyName, isMatched, canMeet, ticketPass FROM matchmaking_techne_users WHERE id = ?1 " +
                "UNION ALL SELECT id, image, name, isAddedToFavourites, canChat, title, NULL, isMatched, canMeet, NULL FROM matched_techne_users WHERE id = ?1) ORDER BY ticketPass IS NULL LIMIT 1"
        )
        try {
            statement.bindLong(1, id.toLong())
            if (!statement.step()) return@runTransactionWithResult null
            fun text(i: Int) = if (statement.isNull(i)) null else statement.getText(i)
            fun flag(i: Int) = if (statement.isNull(i)) null else statement.getLong(i) != 0L
            StoredMember(
                statement.getLong(0).toInt(), text(1), text(2), flag(3), flag(4), text(5), text(6), flag(7), flag(8), text(9),
            )
        } finally {
            statement.close()
        }
    }, database, true, false)

/**
 * Stores a page of the directory's members of filter [filterOptionId] in networks_techne_users
 * (the table the member profile reads a user from), through the network DAO's insert.
 */
suspend fun DirectoryLocalDataSource.storeNetworkUsers(filterOptionId: Int, users: List<UserDataModel>) {
    val rows = users.mapTo(ArrayList()) { user ->
        DirectoryTechneUserDBEntity(user.id, user.image, user.name, user.isAddedToFavourites, user.canChat, user.jobTitle,
            user.recommendationScore, user.companyName, user.isMatched, user.canMeet, filterOptionId)
    }
    runTransactionWithResult(NetworkUsersWriter(database.networkDao(), rows, 0), database, false, true)
}
