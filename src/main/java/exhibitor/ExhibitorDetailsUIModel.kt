package exhibitor

import app.exhibitor.ExhibitorDetailsModel
import app.functions.Callback1
import app.functions.ShutdownExecutor
import app.meeting5.MeetingInfo
import app.tutorial.model.UserModel as Item
import directory.DirectoryDetails
import directory.MatchmakingStatus

/**
 * All fields are immutable constructor properties, so flag changes go through copyWithFlags, which
 * uses the generated copy.
 */
data class ExhibitorDetailsUIModel(
    override val showShimmer: Boolean,
    override val uniqueId: Int,
    val email: String?,
    override val about: String?,
    override val type: String?,
    val membership: String?,
    override val name: String,
    override val image: String?,
    override val title: String?,
    override val isAddedToFavourites: Boolean,
    override val showChatIcon: Boolean,
    override val onAddToFavorites: Callback1?,
    override val onChatClicked: ShutdownExecutor?,
    override val showActionRow: Boolean,
    override val onClick: Callback1?,
    override val onExpand: Callback1?,
    override val onCollapse: Callback1?,
    override val canMeet : Boolean?,
    override val isMatched : Boolean?,
    override val canMatch : Boolean?,
    val meetingRequestId : Int?,
    val recommendationScore : Double?,
    override val matchmakingStatus: MatchmakingStatus?,
    override val ticketPass: String?,
    val service : String,
    val exhibitorId: String,
    val booth : String,
    val headline : String,
    val website : String?,
    val phoneNumber : String?,
    val city : String,
    val industry : String?,
    val exhibitorType : String?,
    val representatives : List<Item>?,
    override val linkedInLink: String?,
    override val behanceLink: String?,
    override val facebookLink: String?,
    override val instagramLink: String?,
    override val xLink: String?,
    override val companyName : String?
) : DirectoryDetails {

    /**
     * The result leaves out the UI-only state: showShimmer, showActionRow, all callbacks, service
     * and phoneNumber. Only data fields cross over.
     */
    override fun toDomainModel(): ExhibitorDetailsModel {
        // Several fields are renamed here: uniqueId becomes uniqueId2, name becomes name2 and
        // showChatIcon becomes canChat. A null matchmakingStatus yields a null matchMakingStatus.
        // A non-null representatives list is copied into a new ArrayList, so the domain model gets
        // its own list.
        return ExhibitorDetailsModel(
            uniqueId2 = uniqueId,
            image = image,
            name2 = name,
            isAddedToFavourites = isAddedToFavourites,
            canChat = showChatIcon,
            about = about,
            email = email,
            type = type,
            membership = membership,
            exhibitorId = exhibitorId,
            exhibitorType = exhibitorType,
            headline = headline,
            title = title,
            industry = industry,
            canMeet = canMeet,
            isMatched = isMatched,
            canMatch = canMatch,
            meetingRequestId = meetingRequestId,
            recommendationScore = recommendationScore,
            matchMakingStatus = matchmakingStatus?.value,
            ticketPass = ticketPass,
            booth = booth,
            website = website,
            city = city,
            representatives = representatives?.let(::ArrayList),
            linkedInLink = linkedInLink,
            behanceLink = behanceLink,
            facebookLink = facebookLink,
            instagramLink = instagramLink,
            xLink = xLink,
            companyName = companyName
        )
    }

    /**
     * Only the three display flags change. Every other field, callbacks included, passes through
     * unchanged. The return type is the interface, so callers need no cast.
     */
    override fun copyWithFlags(actionRow: Boolean, addedToFav: Boolean, chatIcon: Boolean): DirectoryDetails {
        return copy(
            showActionRow = actionRow,
            isAddedToFavourites = addedToFav,
            showChatIcon = chatIcon
        )
    }
}
