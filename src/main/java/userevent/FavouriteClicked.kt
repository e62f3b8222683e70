/*
 * User action for a favourite click, carrying the card's meeting info.
 */
package userevent

import app.meeting5.CardMeetingInfo as MeetingInfo

public data class FavouriteClicked(
    public val baseNetworkModel: MeetingInfo
) : UserAction()
