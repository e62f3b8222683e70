/*
 * Runs a paged, name-filtered search over a table chosen by kind and turns each result row into an
 * entity object, run as a function over an open SQLiteConnection. Both branches share one query
 * shape: a substring match on name, a favourite filter that is switched off, name order, then
 * LIMIT and OFFSET. Kind 0 yields ExhibitorDbEntity items and any other kind yields
 * RemoteSettingsData items, so the result is typed List<Any> and the caller has to know which type
 * the kind gives.
 */
package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.exhibitor.model.ExhibitorDBEntity as ExhibitorDbEntity
import settings2.RemoteSettingsData

// kind 0 searches the bravano table, any other value searches the speakers table
class SearchQuery(
    private val searchText: String,
    private val limit: Int,
    private val offset: Int,
    private val kind:Int
): (SQLiteConnection) -> List<Any> {
    /**
     * The when is the return value, so each branch must end with its list as the last expression
     * inside use.
     */
    override fun invoke(connection: SQLiteConnection): List<Any> {
        return when (kind){
            // The pattern wraps the search text in wildcards, so "ann" matches "Joanna"; SQLite
            // LIKE ignores case for ASCII letters.
            0-> connection.prepare(
                """
        SELECT * FROM bravano
        WHERE (name LIKE '%' || ? || '%') AND (isAddedToFavourites IS COALESCE(?, isAddedToFavourites))
        ORDER BY name ASC LIMIT ? OFFSET ?
        """
            ).use { statement ->
                statement.bindText(1, searchText)
                // With NULL bound, COALESCE compares the column with itself, so the favourite
                // filter does not narrow the results. IS also keeps rows whose
                // isAddedToFavourites is NULL.
                statement.bindNull(2)
                // The page is limit rows after skipping offset rows, so limit 20 with offset 40
                // returns rows 41 to 60 in name order.
                statement.bindLong(3, limit.toLong())
                statement.bindLong(4, offset.toLong())

            // Columns are looked up by name, so SELECT * keeps working if the column order
            // changes, but a renamed or missing column throws here before any row is read.
            val idCol = getColumnIndexOrThrow(statement, "id")
            val logoCol = getColumnIndexOrThrow(statement, "image")
            val nameCol = getColumnIndexOrThrow(statement, "name")
            val favouriteCol = getColumnIndexOrThrow(statement, "isAddedToFavourites")
            val canChatCol = getColumnIndexOrThrow(statement, "canChat")
            val titleCol = getColumnIndexOrThrow(statement, "title")
            val ratingCol = getColumnIndexOrThrow(statement, "recommendationScore")
            val companyNameCol = getColumnIndexOrThrow(statement, "companyName")
            val speakerSpecs : MutableList<ExhibitorDbEntity> = mutableListOf()
            // Each step moves to the next row until it returns false, so an empty match gives an
            // empty list and not an error.
            while (statement.step()) {
                val id = statement.getLong(idCol).toInt()
                // Every column except id is null-checked first, so a NULL cell becomes a Kotlin
                // null rather than a default value.
                val logo = if (statement.isNull(logoCol)) null else statement.getText(logoCol)
                val name = if (statement.isNull(nameCol)) null else statement.getText(nameCol)
                // Flags are stored as integers: any nonzero value reads as true and 0 as false, so
                // 2 also counts as favourite.
                val isFav = if (statement.isNull(favouriteCol)) null else statement.getLong(favouriteCol).toInt() != 0
                val canChat = if (statement.isNull(canChatCol)) null else statement.getLong(canChatCol).toInt() != 0
                val title = if (statement.isNull(titleCol)) null else statement.getText(titleCol)
                val recommendationScore = if(statement.isNull(ratingCol)) null else statement.getDouble(ratingCol)
                val companyName = if (statement.isNull(companyNameCol)) null else statement.getText(companyNameCol)
                // Named arguments set the fields, so the order differs from the order the columns
                // were read in.
                speakerSpecs += ExhibitorDbEntity(id,isAddedToFavourites = isFav,canChat = canChat, recommendationScore = recommendationScore, image  = logo , name =  name, title = title, companyName = companyName )
            }
           speakerSpecs
        }
            else -> {
                // Same query as the kind 0 branch against the speakers table, with the same null
                // favourite filter and the same paging.
                connection.prepare("SELECT * FROM techne_speakers_table WHERE (name LIKE '%' || ? || '%')  AND (isAddedToFavourites IS COALESCE(?, isAddedToFavourites)) ORDER BY name ASC LIMIT ? OFFSET ?").use {
                    it.bindText(1,searchText)
                    it.bindNull(2)
                    it.bindLong(3, limit.toLong())
                    it.bindLong(4, offset.toLong())
                    val idColumn = getColumnIndexOrThrow(it, "id")
                    val nameColumn = getColumnIndexOrThrow(it, "name")
                    val imageColumn = getColumnIndexOrThrow(it, "image")
                    val titleColumn = getColumnIndexOrThrow(it, "title")
                    val isAddedToFavouritesColumn = getColumnIndexOrThrow(it, "isAddedToFavourites")
                    val canChatColumn = getColumnIndexOrThrow(it, "canChat")
                    val recommendationScoreColumn = getColumnIndexOrThrow(it, "recommendationScore")
                    val companyNameColumn = getColumnIndexOrThrow(it, "companyName")
                    val list = mutableListOf<RemoteSettingsData>()
                    // Same row loop as the kind 0 branch, but it builds RemoteSettingsData.
                    while (it.step()) {
                        val id = it.getLong(idColumn).toInt()
                        val name = if (it.isNull(nameColumn)) null else it.getText(nameColumn)
                        val image = if (it.isNull(imageColumn)) null else it.getText(imageColumn)
                        val title = if (it.isNull(titleColumn)) null else it.getText(titleColumn)
                        val isAddedToFavourites = if(it.isNull(isAddedToFavouritesColumn)) null else it.getLong(isAddedToFavouritesColumn).toInt() != 0
                        val canChat = if (it.isNull(canChatColumn)) null else it.getLong(canChatColumn).toInt() != 0
                        val rating = if (it.isNull(recommendationScoreColumn)) null else it.getDouble(recommendationScoreColumn)
                        val companyName = if (it.isNull(companyNameColumn)) null else it.getText(companyNameColumn)
                        // These arguments are positional, so their order must match the
                        // RemoteSettingsData constructor: id, favourite, chat flag, rating, name,
                        // image, title, company name.
                        list += RemoteSettingsData(id, isAddedToFavourites, canChat, rating, name, image, title, companyName)
                    }
                    list
                }
            }
        }
    }

}
