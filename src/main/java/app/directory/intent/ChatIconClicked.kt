/*
 * Directory intent for a chat icon click; userIndex defaults to -1.
 */
package app.directory.intent

import app.meeting5.MeetingInfo

data class ChatIconClicked(
    val baseNetworkModel: MeetingInfo,
    val userIndex: Int = -1
) : DirectoryIntent()
