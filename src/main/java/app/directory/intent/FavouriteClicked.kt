/*
 * Directory intent that wraps a single MeetingInfo for a favourite click.
 */
package app.directory.intent

import app.meeting5.MeetingInfo

data class FavouriteClicked(
    val baseNetworkModel: MeetingInfo
) : DirectoryIntent()
