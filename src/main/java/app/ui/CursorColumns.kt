package app.ui

import androidx.sqlite.SQLiteStatement

/** Column lookups by name on a prepared statement's result (Room's getColumnIndexOrThrow). */
object CursorColumns {

    /** Index of the column named name; throws IllegalArgumentException when the result has no such column. */
    @JvmStatic
    fun columnIndex(statement: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(statement, name)

    /** Same as columnIndex. */
    @JvmStatic
    fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int =
        androidx.room.util.getColumnIndexOrThrow(statement, name)
}
