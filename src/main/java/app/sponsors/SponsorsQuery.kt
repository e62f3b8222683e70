package app.sponsors

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import sponsor.SponsorEntity

/**
 * Reads every sponsors_table row, highest rank first (query.TableQuery case 15, which the observer
 * names, is not in the repository: this is the twin of the partners_table read, DaoQueryFunction
 * case 4, on the table of the same columns). Every column may be NULL and is mapped to null.
 */
class SponsorsQuery : (SQLiteConnection) -> List<SponsorEntity> {

    override fun invoke(connection: SQLiteConnection): List<SponsorEntity> {
        val stmt = connection.prepare("SELECT * FROM sponsors_table ORDER BY rank DESC")
        try {
            val id = getColumnIndexOrThrow(stmt, "id")
            val image = getColumnIndexOrThrow(stmt, "image")
            val title = getColumnIndexOrThrow(stmt, "title")
            val website = getColumnIndexOrThrow(stmt, "website")
            val rank = getColumnIndexOrThrow(stmt, "rank")
            val result = mutableListOf<SponsorEntity>()
            while (stmt.step()) {
                result.add(
                    SponsorEntity(
                        if (stmt.isNull(id)) null else stmt.getLong(id).toInt(),
                        if (stmt.isNull(image)) null else stmt.getText(image),
                        if (stmt.isNull(title)) null else stmt.getText(title),
                        if (stmt.isNull(website)) null else stmt.getText(website),
                        if (stmt.isNull(rank)) null else stmt.getLong(rank).toInt(),
                    )
                )
            }
            return result
        } finally {
            stmt.close()
        }
    }
}
