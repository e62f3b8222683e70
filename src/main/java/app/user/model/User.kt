package app.user.model

/**
 * A member of the event as the directory and matchmaking lists hold them; only the id is required.
 */
data class User(
    val id: Int,
    val image: String? = null,
    val name: String? = null,
    val isAddedToFavourites: Boolean? = null,
    val canChat: Boolean? = null,
    val title: String? = null,
    val recommendationScore: Double? = null,
    val email: String? = null,
    val companyName: String? = null,
    val ticketPass: String? = null,
    val isMatched: Boolean? = null,
    val canMeet: Boolean? = null,
)
