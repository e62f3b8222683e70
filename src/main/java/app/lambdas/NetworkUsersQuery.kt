/*
 * Reads one page of directory users for a filter option from SQLite. It is wrapped as a function
 * object that takes the connection, so it can be handed to code that runs a block on a connection.
 * The kind value picks the favourites table or the general users table. Both branches prepare the
 * same SELECT, bind filter, limit and offset, resolve column indexes by name, then step through
 * the rows building DirectoryTechneUserDBEntity objects. The statement is closed in a finally
 * block, and the list is returned as Any.
 */
package app.lambdas

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.directory.model.DirectoryTechneUserDBEntity

/**
 * filterOptionId, limit and offset are bound as SQL parameters rather than spliced into the query
 * text, so they need no escaping.
 */
class NetworkUsersQuery(
    private val filterOptionId: Int,
    private val limit: Int,
    private val offset: Int,
    private val kind: Int,
) : (Any?) -> Any {

    /**
     * Returns a MutableList<DirectoryTechneUserDBEntity> typed as Any, so the caller has to cast
     * it back; the connection is used but not closed here.
     */
    override fun invoke(connection: Any?): Any {
        // Throws ClassCastException if the connection is not an SQLiteConnection.
        val _connection = connection as SQLiteConnection
        // Only 0 picks the favourites table; any other kind, negative values included, falls to
        // the else branch.
        return when (kind) {
            // Favourite users
            0 -> {
                // Pages by name: with limit 20 and offset 40, the statement returns the 41st to
                // 60th matching rows. Rows whose filterOptionId is NULL never match the equality
                // test.
                _connection.prepare(
                    """
            SELECT * FROM favorites_networks_techne_users
            WHERE (filterOptionId = ?)
            ORDER BY name ASC
            LIMIT ? OFFSET ?
        """
                ).let { stmt ->
                    try {
                        // Bind indexes are 1-based and follow the order of the ? placeholders; in
                        // SQLite a negative LIMIT removes the upper bound.
                        stmt.bindLong(1, filterOptionId.toLong())
                        stmt.bindLong(2, limit.toLong())
                        stmt.bindLong(3, offset.toLong())
                        // Each index is looked up by column name, so the column order of SELECT *
                        // does not matter; a missing column throws before any row is read.
                        val idIndex = getColumnIndexOrThrow(stmt, "id")
                        val imageIndex = getColumnIndexOrThrow(stmt, "image")
                        val nameIndex = getColumnIndexOrThrow(stmt, "name")
                        val isAddedToFavouritesIndex = getColumnIndexOrThrow(stmt, "isAddedToFavourites")
                        val canChatIndex = getColumnIndexOrThrow(stmt, "canChat")
                        val titleIndex = getColumnIndexOrThrow(stmt, "title")
                        val recommendationScoreIndex = getColumnIndexOrThrow(stmt, "recommendationScore")
                        val isMatchedIndex = getColumnIndexOrThrow(stmt, "isMatched")
                        val canMeetIndex = getColumnIndexOrThrow(stmt, "canMeet")
                        val filterOptionIdIndex = getColumnIndexOrThrow(stmt, "filterOptionId")
                        val companyNameIndex = getColumnIndexOrThrow(stmt, "companyName")
                        val result = mutableListOf<DirectoryTechneUserDBEntity>()
                        // step() moves to the next row and returns false when none remain, so an
                        // empty page yields an empty list.
                        while (stmt.step()) {
                            // Integer columns become Booleans by non-zero meaning true (2 gives
                            // true, 0 gives false), and NULL stays null, so each flag has three
                            // states. The id is narrowed from Long with toInt, which keeps only
                            // the low 32 bits.
                            result += DirectoryTechneUserDBEntity(
                                id = stmt.getLong(idIndex).toInt(),
                                image = if (stmt.isNull(imageIndex)) null else stmt.getText(imageIndex),
                                name = if (stmt.isNull(nameIndex)) null else stmt.getText(nameIndex),
                                isAddedToFavourites = if (stmt.isNull(isAddedToFavouritesIndex)) null else stmt.getLong(isAddedToFavouritesIndex)
                                    .toInt() != 0,
                                canChat = if (stmt.isNull(canChatIndex)) null else stmt.getLong(canChatIndex)
                                    .toInt() != 0,
                                title = if (stmt.isNull(titleIndex)) null else stmt.getText(titleIndex),
                                recommendationScore = if (stmt.isNull(recommendationScoreIndex)) null else stmt.getDouble(recommendationScoreIndex),
                                isMatched = if (stmt.isNull(isMatchedIndex)) null else stmt.getLong(isMatchedIndex)
                                    .toInt() != 0,
                                canMeet = if (stmt.isNull(canMeetIndex)) null else stmt.getLong(canMeetIndex)
                                    .toInt() != 0,
                                filterOptionId = if (stmt.isNull(filterOptionIdIndex)) null else stmt.getLong(filterOptionIdIndex)
                                    .toInt(),
                                companyName = if (stmt.isNull(companyNameIndex)) null else stmt.getText(companyNameIndex)
                            )
                        }
                        // The list is the value of let and therefore of the whole when expression.
                        result
                    } finally {
                        // Runs even when binding, index lookup or row mapping throws, so the
                        // prepared statement is released on every path.
                        stmt.close()
                    }
                }
            }

            else -> {
                // Runs the same query and row mapping against the general users table.
                _connection.prepare(
                    """
            SELECT * FROM networks_techne_users
            WHERE (filterOptionId = ?)
            ORDER BY name ASC
            LIMIT ? OFFSET ?
        """
                ).let { stmt ->
                    try {
                        stmt.bindLong(1, filterOptionId.toLong())
                        stmt.bindLong(2, limit.toLong())
                        stmt.bindLong(3, offset.toLong())
                        val idIndex = getColumnIndexOrThrow(stmt, "id")
                        val imageIndex = getColumnIndexOrThrow(stmt, "image")
                        val nameIndex = getColumnIndexOrThrow(stmt, "name")
                        val isAddedToFavouritesIndex = getColumnIndexOrThrow(stmt, "isAddedToFavourites")
                        val canChatIndex = getColumnIndexOrThrow(stmt, "canChat")
                        val titleIndex = getColumnIndexOrThrow(stmt, "title")
                        val recommendationScoreIndex = getColumnIndexOrThrow(stmt, "recommendationScore")
                        // companyName is looked up earlier here than in the favourites branch;
                        // because lookups are by name, the order changes nothing.
                        val companyNameIndex = getColumnIndexOrThrow(stmt, "companyName")
                        val isMatchedIndex = getColumnIndexOrThrow(stmt, "isMatched")
                        val canMeetIndex = getColumnIndexOrThrow(stmt, "canMeet")
                        val filterOptionIdIndex = getColumnIndexOrThrow(stmt, "filterOptionId")
                        val result = mutableListOf<DirectoryTechneUserDBEntity>()
                        while (stmt.step()) {
                            result += DirectoryTechneUserDBEntity(
                                id = stmt.getLong(idIndex).toInt(),
                                image = if (stmt.isNull(imageIndex)) null else stmt.getText(imageIndex),
                                name = if (stmt.isNull(nameIndex)) null else stmt.getText(nameIndex),
                                isAddedToFavourites = if (stmt.isNull(isAddedToFavouritesIndex)) null else stmt.getLong(isAddedToFavouritesIndex)
                                    .toInt() != 0,
                                canChat = if (stmt.isNull(canChatIndex)) null else stmt.getLong(canChatIndex)
                                    .toInt() != 0,
                                title = if (stmt.isNull(titleIndex)) null else stmt.getText(titleIndex),
                                recommendationScore = if (stmt.isNull(recommendationScoreIndex)) null else stmt.getDouble(recommendationScoreIndex),
                                companyName = if (stmt.isNull(companyNameIndex)) null else stmt.getText(companyNameIndex),
                                isMatched = if (stmt.isNull(isMatchedIndex)) null else stmt.getLong(isMatchedIndex)
                                    .toInt() != 0,
                                canMeet = if (stmt.isNull(canMeetIndex)) null else stmt.getLong(canMeetIndex)
                                    .toInt() != 0,
                                filterOptionId = if (stmt.isNull(filterOptionIdIndex)) null else stmt.getLong(filterOptionIdIndex)
                                    .toInt()
                            )
                        }
                        result
                    } finally {
                        // Closes the statement on every path, as in the favourites branch.
                        stmt.close()
                    }
                }
            }
        }

    }
}
