/*
 * A PassAccessEffect subtype that carries the MeetingInfo of one member.
 */
package app.chat3

import app.meeting5.MeetingInfo

data class OpenTechneUserScreen(val member: MeetingInfo):PassAccessEffect()
