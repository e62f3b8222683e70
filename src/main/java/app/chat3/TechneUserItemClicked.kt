/*
 * An immutable NodeWrapper subtype that carries one MeetingInfo, compared by value.
 */
package app.chat3

import app.meeting5.MeetingInfo

data class TechneUserItemClicked(
    val baseNetworkModel: MeetingInfo
):NodeWrapper()
