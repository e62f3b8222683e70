/*
 * Holds one matchmaking user row. Beyond the directory fields it adds email and ticketPass, and
 * every field except id is nullable.
 */
package app.directory.model

data class MatchmakingTechneUserDBEntity(
    val id: Int,
    val image: String?,
    val name: String?,
    val isAddedToFavourites: Boolean?,
    val canChat: Boolean?,
    val title: String?,
    val recommendationScore: Double?,
    val filterOptionId: Int?,
    val email: String?,
    val companyName: String?,
    val ticketPass: String?,
    val isMatched: Boolean?,
    val canMeet: Boolean?
)
