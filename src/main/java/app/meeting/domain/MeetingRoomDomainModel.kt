/*
 * Plain data holder for a meeting room; every field may be null.
 */
package app.meeting.domain

data class MeetingRoomDomainModel(
    val description: String?,
    val code: String?,
    val id: Int?,
)
