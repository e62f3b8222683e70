/*
 * A Room entity stored in table "MatchedUser" and keyed by id, with every other column nullable.
 */
package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MatchedUser")
data class MatchedUserDBEntity(
    @PrimaryKey
    val id: Int,
    val image: String?,
    val name: String?,

    val isAddedToFavourites: Boolean?,
    val canChat: Boolean?,
    val title: String?,
    val isMatched: Boolean?,
    val canMeet: Boolean?
)
