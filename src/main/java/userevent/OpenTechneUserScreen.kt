/*
 * Navigation event carrying a member's card info and an optional Exhibitor user type.
 */
package userevent

import app.meeting5.CardMeetingInfo as MeetingInfo
import directory.Exhibitor

public data class OpenTechneUserScreen(
    @Suppress("CanBeParameter")
    val member: MeetingInfo,
    val userType: Exhibitor?
) : NavigationEvent()
