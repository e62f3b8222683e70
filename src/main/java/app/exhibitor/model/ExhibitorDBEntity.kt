/*
 * Immutable exhibitor record: a required id plus nullable display, favourite, chat and score
 * fields.
 */
package app.exhibitor.model

data class ExhibitorDBEntity(
    val id: Int,
    val image: String?,
    val name: String?,
    val isAddedToFavourites: Boolean?,
    val canChat: Boolean?,
    val title: String?,
    val recommendationScore: Double?,
    val companyName: String?,
)
