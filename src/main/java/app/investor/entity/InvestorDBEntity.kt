/*
 * Holds one investor record: a required integer id plus nullable profile, favourite, chat and
 * score fields.
 */
package app.investor.entity

data class InvestorDBEntity(
    val id: Int,
    val image: String?,
    val name: String?,
    val isAddedToFavourites: Boolean?,
    val canChat: Boolean?,
    val recommendationScore: Double?,
    val jobTitle: String?,
    val companyName: String?,
    val country: String?
)
