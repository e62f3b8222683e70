/*
 * An immutable NodeWrapper subtype that carries one MeetingInfo and compares by value.
 */
package app.chat3

import app.meeting5.MeetingInfo

data class ChatFavouriteClicked(
    val baseNetworkModel: MeetingInfo
):NodeWrapper()
