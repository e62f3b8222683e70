package app.agenda

import androidx.room.RoomDatabase
import app.agenda.entity.AgendaSession
import app.compose6.ActionDispatcher
import app.data.dao.PagedQueryReader
import app.db.adapters.MultiEntityInsertionAdapter
import app.ui.createTableFlow
import app.ui.runTransactionWithResult
import kotlinx.coroutines.flow.Flow

class RecommendedSessionDao(val db: RoomDatabase) {
    val adapter = MultiEntityInsertionAdapter(18)

    /** Empties recommended_session_table (ActionDispatcher's case 21). */
    suspend fun clearRecommendedSessions() {
        runTransactionWithResult({ connection -> ActionDispatcher(21).invoke(connection) }, db, false, true)
    }

    /** Stores [sessions] in recommended_session_table, each replacing the row of its id. */
    suspend fun saveRecommendedSessions(sessions: List<AgendaSession>) {
        runTransactionWithResult({ connection -> adapter.insert(connection, sessions) }, db, false, true)
    }

    /** [limit] rows from [offset] of recommended_session_table by start, again after every change of the table. */
    @Suppress("UNCHECKED_CAST")
    fun observeRecommendedSessions(limit: Int, offset: Int): Flow<List<AgendaSession>> =
        createTableFlow(db, arrayOf("recommended_session_table")) { connection ->
            PagedQueryReader(limit, offset, this).invoke(connection) as List<AgendaSession>
        }
}
