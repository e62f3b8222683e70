/*
 * Directory intent that pairs a member with a show-action-bar flag.
 */
package app.directory.intent

import app.meeting5.MeetingInfo

data class ShowHideActionRow(
    val member: MeetingInfo,
    val isShowActionBar: Boolean
) : DirectoryIntent()
