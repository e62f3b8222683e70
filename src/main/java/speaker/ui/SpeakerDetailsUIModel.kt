/*
 * Adapts a speaker's directory profile into the shape required by DirectoryDetails. It holds
 * profile text, social links, matchmaking flags, UI callbacks and an observable list of sessions.
 * toDisplayModel converts it into a SpeakerDetails display model. copyWithFlags returns a new
 * instance whenever the action row, favourite or chat state changes, so the rest of the model is
 * never edited in place.
 */
package speaker.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.functions.Callback1
import app.functions.Callback2
import app.meeting5.MeetingInfo
import app.schedule.SpeakerDetails
import mappers.toDataModel
import directory.DirectoryDetails
import directory.MatchmakingStatus
import model.SpeakerModel
import session.SessionUiModel

/**
 * Every property is a read-only val, but sessions is a Compose SnapshotStateList, so its contents
 * can change without creating a new model instance.
 */
data class SpeakerDetailsUIModel(
    override val showShimmer: Boolean,
    val id: Int,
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

    override val onChatClicked: Callback2?,

    override val showActionRow: Boolean,
    override val canMeet: Boolean?,
    override val isMatched: Boolean?,
    override val canMatch: Boolean?,
    val meetingRequestId: Int?,
    val recommendationScore: Double?,
    override val matchmakingStatus: MatchmakingStatus?,
    override val ticketPass: String?,

    override val onClick: Callback1?,
    override val onExpand: Callback1?,
    override val onCollapse: Callback1?,
    override val linkedInLink: String?,
    override val behanceLink: String?,
    override val facebookLink: String?,
    override val instagramLink: String?,
    override val xLink: String?,
    override val companyName: String?,
    val sessions: SnapshotStateList<SessionUiModel>,
    val company: String?,
    val linkedUserId: Int?,
    val industry: String?,
    val lookingFor: String?,
    val interests: List<String>?
) : DirectoryDetails {
    /**
     * The numeric speaker id doubles as the unique key that DirectoryDetails expects.
     */
    override val uniqueId: Int
        get() = id

    override fun toDisplayModel(): SpeakerModel {
        // Arguments are positional, so their order must match the SpeakerDetails constructor. A
        // null image becomes an empty string, and the status is reduced to its id or null.
        // Sessions are mapped into a new plain list when this is called, and later changes to the
        // state list do not reach it. For example, a lookingFor of "design - sales" becomes
        // ["design", "sales"], and a null lookingFor stays null.
        return SpeakerDetails(
            name,
            image ?: "",
            isAddedToFavourites,
            showChatIcon,
            id,
            title,
            about,
            company,
            email,
            listOf(),
            type,
            membership,
            canMeet,
            isMatched,
            canMatch,
            meetingRequestId,
            recommendationScore,
            matchmakingStatus?.id,
            ticketPass,
            linkedInLink,
            behanceLink,
            facebookLink,
            instagramLink,
            xLink,
            sessions.map { it.toDataModel() },
            linkedUserId,
            industry,
            // lookingFor holds several entries joined by " - "
            lookingFor?.split(" - ")
        )
    }

    /**
     * The data-class copy is shallow, so the callbacks and the same sessions list instance are
     * shared with the original.
     */
    override fun copyWithFlags(
        showActionRow: Boolean,
        isAddedToFavourites: Boolean,
        showChatIcon: Boolean,
    ): DirectoryDetails = copy(
        showActionRow = showActionRow,
        isAddedToFavourites = isAddedToFavourites,
        showChatIcon = showChatIcon,
    )
}
