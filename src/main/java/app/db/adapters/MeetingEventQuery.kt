/*
 * Runs one prepared SQL query on a given connection and turns each result row into an AgendaRow.
 * The object is built with the SQL and all argument values, and is itself a function of a
 * SQLiteConnection, so the caller only supplies the connection. invoke binds the arguments by
 * position and looks up the fourteen named columns once. It then steps through the rows, reading
 * NULL columns as null, turning integer flags into Booleans and one text column into a string
 * list. Once prepared, the statement is closed whether the loop finishes or throws.
 */
package app.db.adapters

import agenda.AgendaRow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.json.StringListParser

class MeetingEventQuery(
    val sql: String,
    val stringArgs: List<String>,
    val fixedArgCount: Int,
    val intArgs: List<Int>?,
    val bindOffset: Int,
    val firstBoundValue: Int,
    val secondBoundValue: Int,
    val trailingStringArgs: List<String>,
    dao: AgendaDaoImpl,
) : (SQLiteConnection) -> List<AgendaRow> {

    override fun invoke(conn: SQLiteConnection): List<AgendaRow> {
        val stmt = conn.prepare(sql)
        val result = mutableListOf<AgendaRow>()
        try {
            // Placeholders are bound in SQL order: leading strings, the int list (or NULL), two ints, trailing strings.
            var paramIdx = 1
            stringArgs.forEach { stmt.bindText(paramIdx++, it) }
            // SQLite parameters are 1-based, so the int list starts right after the fixed leading
            // arguments: with fixedArgCount 2, the strings fill 1 and 2 and the ints start at 3.
            val intArgsStartIndex = fixedArgCount + 1
            if (intArgs == null) {
                // A null list binds a single NULL at the start index in place of the ints.
                stmt.bindNull(intArgsStartIndex)
            } else {
                paramIdx = intArgsStartIndex
                intArgs.forEach { stmt.bindInt(paramIdx++, it) }
            }
            // bindOffset shifts the two single ints past the int list: three ints at 3, 4 and 5
            // with bindOffset 3 put firstBoundValue at 6, secondBoundValue at 7 and the trailing
            // strings from 8.
            stmt.bindInt(intArgsStartIndex + 0 + bindOffset, firstBoundValue)
            stmt.bindInt(intArgsStartIndex + 1 + bindOffset, secondBoundValue)
            paramIdx = intArgsStartIndex + 2 + bindOffset
            trailingStringArgs.forEach { stmt.bindText(paramIdx++, it) }
            // Column indices are resolved once before the loop; a query missing any of these
            // columns throws here, before any row is read.
            val itemIdIdx = getColumnIndexOrThrow(stmt, "itemId")
            val typeIdx = getColumnIndexOrThrow(stmt, "type")
            val eventStartIdx = getColumnIndexOrThrow(stmt, "eventStart")
            val eventSubtypeIdIdx = getColumnIndexOrThrow(stmt, "eventSubtypeId")
            val hasEndedIdx = getColumnIndexOrThrow(stmt, "hasEnded")
            val hasStartedIdx = getColumnIndexOrThrow(stmt, "hasStarted")
            val nameIdx = getColumnIndexOrThrow(stmt, "name")
            val profilePicturesIdx = getColumnIndexOrThrow(stmt, "profilePictures")
            val titleIdx = getColumnIndexOrThrow(stmt, "title")
            val venueIdx = getColumnIndexOrThrow(stmt, "venue")
            val dateIdx = getColumnIndexOrThrow(stmt, "date")
            val timeIdx = getColumnIndexOrThrow(stmt, "time")
            val sessionHourMinIdx = getColumnIndexOrThrow(stmt, "sessionHourMin")
            val sessionHoursMaxIdx = getColumnIndexOrThrow(stmt, "sessionHoursMax")
            while (stmt.step()) {
                val itemId = stmt.getLong(itemIdIdx).toInt()
                val type = if (stmt.isNull(typeIdx)) null else stmt.getText(typeIdx)
                val eventStart = if (stmt.isNull(eventStartIdx)) null else stmt.getText(eventStartIdx)
                val eventSubtypeId = if (stmt.isNull(eventSubtypeIdIdx)) null else stmt.getLong(eventSubtypeIdIdx).toInt()
                // A stored 0 becomes false and any other integer becomes true, while NULL stays
                // null rather than false.
                val hasEnded = if (stmt.isNull(hasEndedIdx)) null else stmt.getLong(hasEndedIdx).toInt() != 0
                val hasStarted = if (stmt.isNull(hasStartedIdx)) null else stmt.getLong(hasStartedIdx).toInt() != 0
                val name = if (stmt.isNull(nameIdx)) null else stmt.getText(nameIdx)
                // The text column is parsed into a list by StringListParser.
                val profilePictures = if (stmt.isNull(profilePicturesIdx)) null else stmt.getText(profilePicturesIdx)?.let { StringListParser.toStringList(it) }
                val title = if (stmt.isNull(titleIdx)) null else stmt.getText(titleIdx)
                val venue = if (stmt.isNull(venueIdx)) null else stmt.getText(venueIdx)
                val date = if (stmt.isNull(dateIdx)) null else stmt.getText(dateIdx)
                val time = if (stmt.isNull(timeIdx)) null else stmt.getText(timeIdx)
                val sessionHourMin = if (stmt.isNull(sessionHourMinIdx)) null else stmt.getLong(sessionHourMinIdx).toInt()
                val sessionHoursMax = if (stmt.isNull(sessionHoursMaxIdx)) null else stmt.getLong(sessionHoursMaxIdx).toInt()
                result += AgendaRow(
                    itemId = itemId,
                    type = type,
                    eventStart = eventStart,
                    eventSubtypeId = eventSubtypeId,
                    hasEnded = hasEnded,
                    hasStarted = hasStarted,
                    name = name,
                    profilePictures = profilePictures,
                    title = title,
                    venue = venue,
                    date = date,
                    time = time,
                    sessionHourMin = sessionHourMin,
                    sessionHoursMax = sessionHoursMax
                )
            }
        } finally {
            // Closing in finally frees the statement even when binding, stepping or parsing
            // throws.
            stmt.close()
        }
        // A query with no rows returns an empty list, not null.
        return result
    }
}
