/*
 * Holds one favourites user row. Only id is required; every profile field, flag and score may be
 * null.
 */
package app.directory.model

data class FavoritesDirectoryTechneUserDBEntity(
    val id: Int,
    val image: String?,
    val name: String?,
    val isAddedToFavourites: Boolean?,
    val canChat: Boolean?,
    val title: String?,
    val recommendationScore: Double?,
    val isMatched: Boolean?,
    val canMeet: Boolean?,
    val filterOptionId: Int?,
    val companyName: String?,
)
