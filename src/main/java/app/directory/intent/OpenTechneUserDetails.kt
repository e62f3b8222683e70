/*
 * Directory effect that carries the MeetingInfo member whose details open.
 */
package app.directory.intent

import app.meeting5.MeetingInfo

data class OpenTechneUserDetails(
    val member: MeetingInfo
) : DirectoryEffect()
