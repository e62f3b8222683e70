package app.session

import app.agenda.entity.SessionEntity
import app.ui.createTableFlow
import app.ui.runTransactionWithResult
import app.model4.SessionDayDomainModel
import com.selderia.techne_summit.database.dao.SessionDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The stored sessions (sessions_table) behind the sessions DAO. */
class SessionManager(val sessionDao: SessionDao) {

    /** The stored session [sessionId], again after every change of sessions_table; none while absent. */
    fun flowFor(sessionId: String): Flow<SessionEntity> =
        createTableFlow(sessionDao.db, arrayOf("sessions_table")) { connection ->
            readSession(connection, sessionId.toInt())
        }.filterNotNull()

    /** The stored event days (event_days_table) by date, again after every change of the table. */
    fun eventDays(): Flow<List<SessionDayDomainModel>> =
        createTableFlow(sessionDao.db, arrayOf("event_days_table")) { connection ->
            val statement = connection.prepare("SELECT * FROM event_days_table ORDER BY date")
            try {
                buildList {
                    while (statement.step()) {
                        add(SessionDayDomainModel(statement.getLong(0).toInt(), statement.getText(1), statement.getText(2)))
                    }
                }
            } finally {
                statement.close()
            }
        }

    /** Replaces the stored event days with [days]. */
    suspend fun saveEventDays(days: List<SessionDayDomainModel>) {
        runTransactionWithResult({ connection ->
            connection.prepare("DELETE FROM event_days_table").use { it.step() }
            days.forEach { day ->
                connection.prepare("INSERT OR REPLACE INTO event_days_table (id, name, date) VALUES (?, ?, ?)").use {
                    day.dayId?.let { id -> it.bindLong(1, id.toLong()) } ?: it.bindNull(1)
                    it.bindText(2, day.name)
                    it.bindText(3, day.date.orEmpty())
                    it.step()
                }
            }
        }, sessionDao.db, false, true)
    }
}
