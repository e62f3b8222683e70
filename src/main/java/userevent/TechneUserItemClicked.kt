/*
 * User action for a user card click, carrying the card's meeting info.
 */
package userevent

import app.meeting5.CardMeetingInfo as MeetingInfo

public data class TechneUserItemClicked(
    @Suppress("CanBeParameter")
    val baseNetworkModel: MeetingInfo
) : UserAction()
