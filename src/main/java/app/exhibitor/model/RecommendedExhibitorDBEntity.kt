/*
 * Immutable recommended-exhibitor record: a required id, a separate nullable string exhibitorId,
 * nullable profile text and a recommendation score.
 */
package app.exhibitor.model

data class RecommendedExhibitorDBEntity(
    val id: Int,
    val image: String?,
    val name: String?,
    val isAddedToFavourites: Boolean?,
    val canChat: Boolean?,
    val exhibitorId: String?,
    val industry: String?,
    val headline: String?,
    val exhibitorType: String?,
    val recommendationScore: Double?,
)
