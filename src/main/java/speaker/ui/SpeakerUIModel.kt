/*
 * Represents one person in a meeting list as a MeetingInfo, pairing profile fields with action
 * flags and click callbacks. toDisplayModel turns it into a MeetingRecord for display.
 * copyWithFlags returns a copy with updated action-row, favourite and chat flags.
 */
package speaker.ui

import app.functions.Callback1
import app.functions.Callback2
import app.meeting5.MeetingInfo
import app.schedule.MeetingRecord
import model.SpeakerModel

/**
 * Unlike the directory model, image is non-null here and title is derived from jobTitle.
 */
data class SpeakerUIModel(
    val id: Int,
    val jobTitle: String?,
    override val companyName: String?,
    val email: String?,
    val ticketPass: String?,
    val interests: List<String>?,
    override val name: String,
    override val image: String,
    override val isAddedToFavourites: Boolean,
    override val showChatIcon: Boolean,
    override val showActionRow: Boolean,
    override val showShimmer: Boolean,
    override val canMeet: Boolean?,
    override val isMatched: Boolean?,
    override val canMatch: Boolean?,
    val meetingRequestId: Int?,
    val recommendationScore: Double?,

    override val onExpand: Callback1?,
    override val onCollapse: Callback1?,
    override val onChatClicked: Callback2?,
    override val onAddToFavorites: Callback1?,
    override val onClick: Callback1?,
) : MeetingInfo {
    /**
     * The speaker id serves as the unique key required by MeetingInfo.
     */
    override val uniqueId: Int
        get() = id

    override val title: String?
        get() = jobTitle

    /**
     * Arguments are positional, so this order must follow the MeetingRecord constructor.
     * Reordering them would silently shift values into the wrong slots.
     */
    override fun toDisplayModel(): SpeakerModel =
        MeetingRecord(
            id,
            jobTitle,
            ticketPass,
            companyName,
            email,
            interests,
            name,
            image,
            isAddedToFavourites,
            showChatIcon,
            canMeet,
            canMatch,
            isMatched
        )

    /**
     * Only the three flags change, and every other field, including the callbacks, carries over
     * unchanged into the copy.
     */
    override fun copyWithFlags(showActionRow: Boolean, isAddedToFavourites: Boolean, showChatIcon: Boolean): MeetingInfo {
        return this.copy(showActionRow = showActionRow, isAddedToFavourites = isAddedToFavourites, showChatIcon = showChatIcon)
    }
}
