package app.lambdas

import C3.a_2
import Ij.l
import Y5.b6
import app.directory.model.DirectoryTechneUserDBEntity

/**
 * Reads one page of directory users on the connection it is given. kind 0 reads
 * favorites_networks_techne_users and any other value reads networks_techne_users. Rows are
 * ordered by name only, so rows that tie on name have no defined order across pages.
 */
class NetworkUsersQuery(
    private val filterOptionId: Int,
    private val limit: Int,
    private val offset: Int,
    private val kind: Int,
) : l {

    /**
     * Returns a List of DirectoryTechneUserDBEntity. The list is empty when no row matches or the
     * offset is past the end.
     */
    override fun invoke(connection: Any?): Any {
        // Throws ClassCastException if the connection is not an a_2.
        val _connection = connection as a_2
        return when (kind) {
            // Favourite users
            0 -> {
                _connection.r0(
                    """
            SELECT * FROM favorites_networks_techne_users
            WHERE (filterOptionId = ?)
            ORDER BY name ASC
            LIMIT ? OFFSET ?
        """
                ).let { stmt ->
                    try {
                        // Bind indices are 1-based and follow the order of the ? marks:
                        // filterOptionId, then LIMIT, then OFFSET. For example, limit 20 with
                        // offset 40 returns the 41st to 60th matching rows.
                        stmt.e(1, filterOptionId.toLong())
                        stmt.e(2, limit.toLong())
                        stmt.e(3, offset.toLong())
                        // Column positions come from column names, so the order of columns in
                        // SELECT * does not matter.
                        val idIndex = b6.c(stmt, "id")
                        val imageIndex = b6.c(stmt, "image")
                        val nameIndex = b6.c(stmt, "name")
                        val isAddedToFavouritesIndex = b6.c(stmt, "isAddedToFavourites")
                        val canChatIndex = b6.c(stmt, "canChat")
                        val titleIndex = b6.c(stmt, "title")
                        val recommendationScoreIndex = b6.c(stmt, "recommendationScore")
                        val isMatchedIndex = b6.c(stmt, "isMatched")
                        val canMeetIndex = b6.c(stmt, "canMeet")
                        val filterOptionIdIndex = b6.c(stmt, "filterOptionId")
                        val companyNameIndex = b6.c(stmt, "companyName")
                        val result = mutableListOf<DirectoryTechneUserDBEntity>()
                        while (stmt.m0()) {
                            // Integer flags become Boolean, with any non-zero value read as true.
                            // SQL NULL stays null rather than false. id is read with no null check
                            // and narrowed from Long to Int.
                            result += DirectoryTechneUserDBEntity(
                                id = stmt.getLong(idIndex).toInt(),
                                image = if (stmt.isNull(imageIndex)) null else stmt.a0(imageIndex),
                                name = if (stmt.isNull(nameIndex)) null else stmt.a0(nameIndex),
                                isAddedToFavourites = if (stmt.isNull(isAddedToFavouritesIndex)) null else stmt.getLong(isAddedToFavouritesIndex)
                                    .toInt() != 0,
                                canChat = if (stmt.isNull(canChatIndex)) null else stmt.getLong(canChatIndex)
                                    .toInt() != 0,
                                title = if (stmt.isNull(titleIndex)) null else stmt.a0(titleIndex),
                                recommendationScore = if (stmt.isNull(recommendationScoreIndex)) null else stmt.getDouble(recommendationScoreIndex),
                                isMatched = if (stmt.isNull(isMatchedIndex)) null else stmt.getLong(isMatchedIndex)
                                    .toInt() != 0,
                                canMeet = if (stmt.isNull(canMeetIndex)) null else stmt.getLong(canMeetIndex)
                                    .toInt() != 0,
                                filterOptionId = if (stmt.isNull(filterOptionIdIndex)) null else stmt.getLong(filterOptionIdIndex)
                                    .toInt(),
                                companyName = if (stmt.isNull(companyNameIndex)) null else stmt.a0(companyNameIndex)
                            )
                        }
                        result
                    } finally {
                        // Closed in finally, so the statement is released even when binding or
                        // reading a row throws.
                        stmt.close()
                    }
                }
            }

            else -> {
                // Same query and row mapping as the kind 0 branch; only the table differs.
                _connection.r0(
                    """
            SELECT * FROM networks_techne_users
            WHERE (filterOptionId = ?)
            ORDER BY name ASC
            LIMIT ? OFFSET ?
        """
                ).let { stmt ->
                    try {
                        stmt.e(1, filterOptionId.toLong())
                        stmt.e(2, limit.toLong())
                        stmt.e(3, offset.toLong())
                        val idIndex = b6.c(stmt, "id")
                        val imageIndex = b6.c(stmt, "image")
                        val nameIndex = b6.c(stmt, "name")
                        val isAddedToFavouritesIndex = b6.c(stmt, "isAddedToFavourites")
                        val canChatIndex = b6.c(stmt, "canChat")
                        val titleIndex = b6.c(stmt, "title")
                        val recommendationScoreIndex = b6.c(stmt, "recommendationScore")
                        val companyNameIndex = b6.c(stmt, "companyName")
                        val isMatchedIndex = b6.c(stmt, "isMatched")
                        val canMeetIndex = b6.c(stmt, "canMeet")
                        val filterOptionIdIndex = b6.c(stmt, "filterOptionId")
                        val result = mutableListOf<DirectoryTechneUserDBEntity>()
                        while (stmt.m0()) {
                            result += DirectoryTechneUserDBEntity(
                                id = stmt.getLong(idIndex).toInt(),
                                image = if (stmt.isNull(imageIndex)) null else stmt.a0(imageIndex),
                                name = if (stmt.isNull(nameIndex)) null else stmt.a0(nameIndex),
                                isAddedToFavourites = if (stmt.isNull(isAddedToFavouritesIndex)) null else stmt.getLong(isAddedToFavouritesIndex)
                                    .toInt() != 0,
                                canChat = if (stmt.isNull(canChatIndex)) null else stmt.getLong(canChatIndex)
                                    .toInt() != 0,
                                title = if (stmt.isNull(titleIndex)) null else stmt.a0(titleIndex),
                                recommendationScore = if (stmt.isNull(recommendationScoreIndex)) null else stmt.getDouble(recommendationScoreIndex),
                                companyName = if (stmt.isNull(companyNameIndex)) null else stmt.a0(companyNameIndex),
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
                        stmt.close()
                    }
                }
            }
        }

    }
}
