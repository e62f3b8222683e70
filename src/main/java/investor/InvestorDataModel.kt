/*
 * A plain investor record: only the integer id is required, while names, flags and the
 * recommendation score are all nullable.
 */
package investor

data class InvestorDataModel(
    val id: Int,
    val image: String?,
    val name: String?,
    val jobTitle: String?,
    val companyName: String?,
    val country: String?,
    val isAddedToFavourites: Boolean?,
    val canMeet: Boolean?,
    val isMatched: Boolean?,
    val canMatch: Boolean?,
    val recommendationScore: Double?
)
