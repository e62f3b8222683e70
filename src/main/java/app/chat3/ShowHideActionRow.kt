/*
 * A NodeWrapper subtype that pairs a member with a flag for showing or hiding its action bar.
 */
package app.chat3

import app.meeting5.MeetingInfo

data class ShowHideActionRow(
    val member: MeetingInfo,
    val isShowActionBar:Boolean,
):NodeWrapper()
