package app.session

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.agenda.entity.SessionEntity
import app.ui.runTransactionWithResult
import com.selderia.techne_summit.database.dao.SessionDao
import converters.StringListParser

/** The stored session [id]; throws when sessions_table has no such row. */
suspend fun SessionDao.getSession(id: Int): SessionEntity =
    runTransactionWithResult({ connection -> checkNotNull(readSession(connection, id)) { "No session $id" } }, db, true, false)

/** Sets the session's my-agenda flag; an id with no row changes nothing. */
suspend fun SessionDao.updateFavourite(id: Int, isInMyAgenda: Boolean) {
    runTransactionWithResult({ connection ->
        val statement = connection.prepare("UPDATE sessions_table SET isInMyAgenda = ? WHERE id = ?")
        try {
            statement.bindLong(1, if (isInMyAgenda) 1L else 0L)
            statement.bindLong(2, id.toLong())
            statement.step()
        } finally {
            statement.close()
        }
    }, db, false, true)
}

/** The stored sessions of [date] (sessions_table's date column), by start. */
suspend fun SessionDao.getSessionsOn(date: String): List<SessionEntity> =
    runTransactionWithResult({ connection ->
        val statement = connection.prepare("SELECT * FROM sessions_table WHERE date = ? ORDER BY eventStart")
        try {
            statement.bindText(1, date)
            buildList { while (statement.step()) add(statement.toSessionEntity()) }
        } finally {
            statement.close()
        }
    }, db, true, false)

/** All stored sessions, by start. */
suspend fun SessionDao.getAllSessions(): List<SessionEntity> =
    runTransactionWithResult({ connection ->
        val statement = connection.prepare("SELECT * FROM sessions_table ORDER BY eventStart")
        try {
            buildList { while (statement.step()) add(statement.toSessionEntity()) }
        } finally {
            statement.close()
        }
    }, db, true, false)

/** Reads the sessions_table row [id], or null when there is none. */
fun readSession(connection: SQLiteConnection, id: Int): SessionEntity? {
    val statement = connection.prepare("SELECT * FROM sessions_table WHERE id = ?")
    try {
        statement.bindLong(1, id.toLong())
        return if (statement.step()) statement.toSessionEntity() else null
    } finally {
        statement.close()
    }
}

internal fun SQLiteStatement.toSessionEntity(): SessionEntity {
    fun text(column: String) = getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getText(it) }
    fun int(column: String) = getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getLong(it).toInt() }
    fun flag(column: String) = int(column)?.let { it != 0 }
    // The images are stored as ItemList's JSON form (read with the typed list reader).
    val images = text("speakersImages")?.let { StringListParser.parse(it) }
    return SessionEntity(
        int("id"), text("name"), text("eventStart"), flag("isInMyAgenda"), flag("isRestricted"),
        text("eventType"), text("venue"), images, flag("hasEnded"), text("url"), text("time"), text("date"),
        int("venueId"), int("trackId"), int("eventSubtypeId"), int("sessionHourMin"), int("sessionHoursMax"),
    )
}
