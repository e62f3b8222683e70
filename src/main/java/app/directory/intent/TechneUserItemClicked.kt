/*
 * Directory intent that wraps the MeetingInfo of a clicked item.
 */
package app.directory.intent

import app.meeting5.MeetingInfo

data class TechneUserItemClicked(
    val baseNetworkModel: MeetingInfo
) : DirectoryIntent()
