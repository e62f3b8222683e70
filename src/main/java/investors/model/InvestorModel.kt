/*
 * Domain investor record exposed through NamedFlag, with id serving as uniqueId. Every field
 * except id is nullable, and the four match and meeting fields default to null.
 */
package investors.model

import app.model.NamedFlag

data class InvestorDomainModel(
    val id: Int,
    val image: String?,
    override val name: String?,
    val jobTitle: String?,
    val companyName: String?,
    val country: String?,
    val isAddedToFavourites: Boolean?,
    val canChat: Boolean?,
    val isMatched: Boolean? = null,
    val canMeet: Boolean? = null,
    val canMatch: Boolean? = null,
    val meetingRequestId: Int? = null,
    val recommendationScore: Double?,
) : NamedFlag {

    override val uniqueId: Int
        get() = id

    /** The NamedFlag enabled state mirrors isAddedToFavourites. */
    override fun isEnabled(): Boolean? = isAddedToFavourites
}
