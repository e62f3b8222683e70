package app.session

import app.agenda.entity.SessionEntity
import app.ui.createTableFlow
import app.ui.runTransactionWithResult
import app.model4.SessionDayDomainModel
import com.selderia.techne_summit.database.dao.SessionDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import app.ui.parseHourMinute
import app.ui.reformatDate
import com.selderia.techne_summit.modules.sessions.data.model.SessionDataModel
import dates.DateFormatType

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

    /** Replaces the stored sessions with the server's [sessions] (GET event_sessions). */
    suspend fun saveSessions(sessions: List<SessionDataModel>) {
        runTransactionWithResult({ connection ->
            connection.prepare("DELETE FROM sessions_table").use { it.step() }
            sessionDao.adapter.insert(connection, sessions.map { it.toEntity() })
        }, sessionDao.db, false, true)
    }
}

/**
 * A server session as its sessions_table row: the day (as the event days' dates) and the time of its
 * start, and the hour range the filter's time range is checked against (as parseHourMinute gives it).
 */
fun SessionDataModel.toEntity(): SessionEntity {
    val hours = getEventStart()?.let { parseHourMinute(it) }
    return SessionEntity(
        getId(), getName(), getEventStart(), isInMyAgenda(), isRestricted(), getEventSubtype(), getVenue(),
        getSpeakersImages(), getHasEnded(), getUrl(),
        reformatDate(getEventStart(), DateFormatType.DATE_INPUT2, DateFormatType.HOUR_MINUTES_12_FORMAT),
        reformatDate(getEventStart(), DateFormatType.DATE_INPUT2, DateFormatType.DAY_MONTH_YEAR4),
        getVenueId(), getEventTypeId(), getEventSubtypeId(), hours?.first, hours?.second,
    )
}
