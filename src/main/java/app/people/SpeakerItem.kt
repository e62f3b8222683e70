package app.people

import app.meeting5.MeetingInfo

/**
 * A speaker row: subtitle is the job title and company; the flags say whether the row is a
 * favourite, offers chat, is a loading placeholder. onChatClicked gets the speaker's id, onClick
 * opens the speaker.
 */
data class SpeakerItem(
    val id: Int,
    val about: String?,
    val name: String,
    val imageUrl: String?,
    val subtitle: String?,
    val isAddedToFavourites: Boolean,
    val showChatIcon: Boolean,
    val showShimmer: Boolean,
    val canMeet: Boolean?,
    val isMatched: Boolean?,
    val onChatClicked: ((Int, MeetingInfo) -> Unit)?,
    val onAddToFavorites: ((Any?) -> Unit)?,
    val onClick: ((Any?) -> Unit)?,
    val companyName: String?,
)
