/*
 * User action for a chat icon click, with card info and index.
 */
package userevent

import app.meeting5.CardMeetingInfo as MeetingInfo

public data class OnChatIconClicked(
    internal val baseNetworkModel: MeetingInfo,
    internal val index: Int
) : UserAction()
