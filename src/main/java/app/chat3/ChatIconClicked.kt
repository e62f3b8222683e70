/*
 * A NodeWrapper subtype that pairs a MeetingInfo with an integer user index.
 */
package app.chat3

import app.meeting5.MeetingInfo

data class ChatIconClicked(
    val baseNetworkModel: MeetingInfo,
    val userIndex:Int
):NodeWrapper()
