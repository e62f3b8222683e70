package app.directory.local

import app.data.dao.PagedQueryReader
import app.directory.model.MatchmakingTechneUserDBEntity
import app.lambdas.SlotTypeHolder
import app.ui.createTableFlow
import app.ui.runTransactionWithResult
import kotlinx.coroutines.flow.Flow

/** One page of stored matchmaking members, best recommended first, again whenever the table changes. */
fun SlotTypeHolder.getMatchmakingUsers(limit: Int, offset: Int): Flow<List<MatchmakingTechneUserDBEntity>> =
    createTableFlow(runQuery, arrayOf("matchmaking_techne_users")) { connection ->
        @Suppress("UNCHECKED_CAST")
        PagedQueryReader(limit, offset, 3).invoke(connection) as List<MatchmakingTechneUserDBEntity>
    }

/** Deletes every stored matchmaking member. */
suspend fun SlotTypeHolder.deleteMatchmakingUsers() {
    runTransactionWithResult({ connection ->
        val statement = connection.prepare("DELETE FROM matchmaking_techne_users")
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }, runQuery, false, true)
}

/** Inserts (or replaces, by id) the given matchmaking members. */
suspend fun SlotTypeHolder.insertMatchmakingUsers(users: List<MatchmakingTechneUserDBEntity>) {
    runTransactionWithResult({ connection -> slotType.insert(connection, users) }, runQuery, false, true)
}
