/*
 * Sets or clears one row's favourite flag in a table picked by kind, running as a function over an
 * open SQLiteConnection: the flag is bound as 1 or 0 and the row is matched by id.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection

class FavouriteUpdate(
    private val recordId: Int,
    private val kind:Int,
    private val isFavourite:Boolean,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val value = if (isFavourite) 1L else 0L
        // Kinds 0, 1 and 2 each name a table; any other kind writes isInMyAgenda in sessions_table
        // instead.
        val sql = when (kind) {
            0 -> "UPDATE bravano SET isAddedToFavourites = ? WHERE id = ?"
            1 -> """
            UPDATE networks_techne_users
            SET isAddedToFavourites = ?
            WHERE id = ?
        """
            2 -> "UPDATE techne_speakers_table SET isAddedToFavourites = ? WHERE id = ?"
            else -> """
            UPDATE sessions_table
            SET isInMyAgenda = ?
            WHERE id = ?
        """
        }
        connection.prepare(sql).use { stmt ->
            stmt.bindLong(1, value)
            stmt.bindLong(2, recordId.toLong())
            // A single step runs the UPDATE, and use closes the statement.
            stmt.step()
        }
    }
}
