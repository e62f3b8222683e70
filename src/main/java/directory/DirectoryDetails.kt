package directory

/**
 * A directory member as the member lists and the member profile show it: a user, a session
 * speaker or an exhibitor. The click and chat callbacks keep each kind's own types. Each kind gives
 * its domain form (the item the favourites toggle takes) under its own name.
 */
interface DirectoryDetails {
    val showShimmer: Boolean
    val uniqueId: Int
    val name: String?
    val image: String?
    val title: String?
    val about: String?
    val type: String?
    val isAddedToFavourites: Boolean
    val showChatIcon: Boolean
    val showActionRow: Boolean
    val onAddToFavorites: Any?
    val onChatClicked: Any?
    val onClick: Any?
    val onExpand: Any?
    val onCollapse: Any?
    val canMeet: Boolean?
    val isMatched: Boolean?
    val canMatch: Boolean?
    val matchmakingStatus: MatchmakingStatus?
    val ticketPass: String?
    val companyName: String?
    val linkedInLink: String?
    val behanceLink: String?
    val facebookLink: String?
    val instagramLink: String?
    val xLink: String?

    fun copyWithFlags(showActionRow: Boolean, isAddedToFavourites: Boolean, showChatIcon: Boolean): DirectoryDetails

    fun toDetailsModel(): Any? = null

    fun toDisplayModel(): Any? = null

    fun toDomainModel(): Any? = null

    fun toNamedFlag(): Any = toDetailsModel() ?: toDisplayModel() ?: toDomainModel() ?: this
}
