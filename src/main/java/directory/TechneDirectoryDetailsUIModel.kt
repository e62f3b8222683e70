/*
 * Holds one directory member's display fields and UI callbacks as a DirectoryDetails
 * implementation. toDetailsModel turns it into a DirectoryDetailsModel that keeps only the data
 * fields. copyWithFlags returns a copy with the action-row, favourite and chat-icon flags
 * replaced. Neither method changes the instance it is called on.
 */
package directory

import details.DetailsModel
import app.model.NamedFlag
import techne.directory.DirectoryDetailsModel

data class TechneDirectoryDetailsUIModel(
    val id: Int,
    override val name: String,
    override val image: String?,
    override val isAddedToFavourites: Boolean,
    val email: String?,
    override val about: String?,
    override val type: String?,
    override val showShimmer: Boolean,
    val membership: String,
    override val title: String?,
    override val showChatIcon: Boolean,
    override val onAddToFavorites: ((Boolean) -> Unit)?,
    override val onChatClicked: ((Boolean, Boolean) -> Unit)?,
    override val onClick: ((Int) -> Unit)?,
    override val onCollapse: ((Int) -> Unit)?,
    override val onExpand: ((Int) -> Unit)?,
    override val showActionRow: Boolean,
    override val canMeet: Boolean?,
    override val isMatched: Boolean?,
    override val canMatch: Boolean?,
    val meetingRequestId: Int?,
    val recommendationScore: Double?,
    override val matchmakingStatus: MatchmakingStatus?,
    override val ticketPass: String?,
    override val companyName: String?,
    override val linkedInLink: String?,
    override val behanceLink: String?,
    override val facebookLink: String?,
    override val instagramLink: String?,
    override val xLink: String?,
    val industry: String?,
    val iAm: String?,
    val lookingFor: String?,
    val interests: List<String>?,
) : DirectoryDetails {

    /**
     * Computed from id on each read rather than stored, so a copy made with a different id also
     * reports that new uniqueId.
     */
    override val uniqueId: Int
        get() = id

    /**
     * Passes only the data fields. The callbacks, showShimmer, showActionRow, industry, iAm,
     * lookingFor and interests are not passed. showChatIcon is passed as canChat, and
     * matchmakingStatus is reduced to its value string, so a null status gives a null
     * matchMakingStatus.
     */
    override fun toDetailsModel(): DetailsModel {
        return DirectoryDetailsModel(
            name = name,
            image = image,
            isAddedToFavourites = isAddedToFavourites,
            uniqueId = id,
            title = title,
            canChat = showChatIcon,
            about = about,
            email = email,
            type = type,
            membership = membership,
            canMeet = canMeet,
            isMatched = isMatched,
            canMatch = canMatch,
            meetingRequestId = meetingRequestId,
            recommendationScore = recommendationScore,
            matchMakingStatus = matchmakingStatus?.value,
            ticketPass = ticketPass,
            linkedInLink = linkedInLink,
            behanceLink = behanceLink,
            facebookLink = facebookLink,
            instagramLink = instagramLink,
            xLink = xLink,
            companyName = companyName,
        )
    }

    /**
     * Relies on the data-class copy, so every other field is kept, including id, name and all
     * callbacks. For example, passing (true, false, false) sets showActionRow to true and both
     * isAddedToFavourites and showChatIcon to false.
     */
    override fun copyWithFlags(
        showActionRow: Boolean,
        isAddedToFavourites: Boolean,
        showChatIcon: Boolean
    ): DirectoryDetails {
        return copy(
            showActionRow = showActionRow,
            isAddedToFavourites = isAddedToFavourites,
            showChatIcon = showChatIcon
        )
    }
}
