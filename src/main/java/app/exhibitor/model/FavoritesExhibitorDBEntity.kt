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
        // ListItem is a Java class: positional, in the order ExhibitorMapper and toListItem use
        // (uniqueId, subtitle = image, name, enabled, locked, label = title, ratio = score,
        // extra = companyName); the fields this entity lacks stay null.
        return ListItem(
            id, image, name, isAddedToFavourites, canChat, null, title, null, null,
            null, null, null, null, recommendationScore, companyName, 0,
        )
    }
}
