package app.exhibitor.model

import app.exhibitor.ListItem

data class FavoritesExhibitorDBEntity(
    val id: Int,
    val image: String?,
    val name: String?,
    val isAddedToFavourites: Boolean?,
    val canChat: Boolean?,
    val title: String?,
    val recommendationScore: Double?,
    val companyName: String?,
) {
    /**
     * Copies field for field, renaming id to entityId and recommendationScore to score; nulls pass
     * through unchanged.
     */
    fun toExhibitorEntity(): ListItem {
        return ListItem(
            entityId = id,
            image = image,
            name = name,
            isAddedToFavourites = isAddedToFavourites,
            canChat = canChat,
            title = title,
            score = recommendationScore,
            companyName = companyName,
        )
    }
}
