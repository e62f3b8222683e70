package app.sync

import androidx.sqlite.SQLiteConnection

/**
 * Deletes the favourite row [id] from the stored favourites of [kind]: 2 exhibitors
 * (favorites_bravano), 5 users (favorites_networks_techne_users), 8 speakers
 * (favorites_techne_speakers_table).
 */
class FavouriteRowDelete(private val id: Int, private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val table = when (kind) {
            2 -> "favorites_bravano"
            5 -> "favorites_networks_techne_users"
            else -> "favorites_techne_speakers_table"
        }
        connection.prepare("delete from $table where id = ?").use { statement ->
            statement.bindLong(1, id.toLong())
            statement.step()
        }
    }
}
