/*
 * Reads and writes the agenda filter option tables through Room's low-level SQLite connection API.
 * Every read builds a table-observing flow whose query goes through readRows, which turns each
 * row's id and one text column into an entity. Every insert runs an insertion adapter inside a
 * transaction on the DAO's database.
 */
package briridex

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.adapters.MultiEntityInsertionAdapter
import app.ui.createTableFlow
import app.ui.runTransactionWithResult
import com.selderia.techne_summit.database.dao.VenueDao
import data.db.entity.SessionTypeEntity
import data.db.entity.TrackEntity
import data.db.entity.VenueEntity
import kotlinx.coroutines.flow.Flow

// The agenda filter's stored options: session_track, session_venues and session_type_table, read
// again after every change of their table; inserts replace rows by id.

/** Every stored track, by name. */
fun VenueDao.getTracks(): Flow<List<TrackEntity>> =
    createTableFlow(db, arrayOf("session_track")) { connection ->
        readRows(connection, "SELECT * FROM session_track ORDER BY name ASC", "name") { id, name ->
            TrackEntity(id, name)
        }
    }

/** Every stored venue, by name. */
fun VenueDao.getVenues(): Flow<List<VenueEntity>> =
    createTableFlow(db, arrayOf("session_venues")) { connection ->
        readRows(connection, "SELECT * FROM session_venues ORDER BY name ASC", "name") { id, name ->
            VenueEntity(id, name ?: "")
        }
    }

/** Every stored session type, by title. */
fun VenueDao.getSessionTypes(): Flow<List<SessionTypeEntity>> =
    createTableFlow(db, arrayOf("session_type_table")) { connection ->
        readRows(connection, "SELECT * FROM session_type_table ORDER BY title ASC", "title") { id, title ->
            SessionTypeEntity(id, title)
        }
    }

suspend fun VenueDao.insertTracks(tracks: List<TrackEntity>) {
    // A new adapter is built on each call, whereas venues reuse the DAO's adapter field.
    runTransactionWithResult({ connection -> MultiEntityInsertionAdapter(1).insert(connection, tracks) }, db, false, true)
}

suspend fun VenueDao.insertVenues(venues: List<VenueEntity>) {
    runTransactionWithResult({ connection -> adapter.insert(connection, venues) }, db, false, true)
}

suspend fun VenueDao.insertSessionTypes(sessionTypes: List<SessionTypeEntity>) {
    runTransactionWithResult({ connection -> MultiEntityInsertionAdapter(0).insert(connection, sessionTypes) }, db, false, true)
}

/** The rows of [query] as (id, text column) pairs made into [T]. */
private fun <T> readRows(
    connection: SQLiteConnection,
    query: String,
    textColumn: String,
    row: (Int, String?) -> T,
): List<T> {
    val statement = connection.prepare(query)
    // The finally block closes the statement whether the loop completes, a column lookup throws or
    // the row function fails.
    try {
        // Columns are looked up by name and a missing one throws, so each query must return an id
        // column and the named text column.
        val id = getColumnIndexOrThrow(statement, "id")
        val text = getColumnIndexOrThrow(statement, textColumn)
        val rows = mutableListOf<T>()
        while (statement.step()) {
            // The id is read as a Long and narrowed to Int, and a NULL text is passed on as null.
            // For example, a row with id 7 and a NULL name yields TrackEntity(7, null) but
            // VenueEntity(7, "").
            rows.add(row(statement.getLong(id).toInt(), if (statement.isNull(text)) null else statement.getText(text)))
        }
        return rows
    } finally {
        statement.close()
    }
}
