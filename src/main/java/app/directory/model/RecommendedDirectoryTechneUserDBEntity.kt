/*
 * Holds one recommended user row with the same fields, in the same order, as the matchmaking row.
 * Only id is non-null.
 */
package app.directory.model

data class RecommendedDirectoryTechneUserDBEntity(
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
