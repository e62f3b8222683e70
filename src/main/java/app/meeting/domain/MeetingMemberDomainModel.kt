/*
 * Plain data holder for a meeting member; every field may be null.
 */
package app.meeting.domain

data class MeetingMemberDomainModel(
    val id: Int?,
    val name: String?,
    val title: String?,
    val image: String?,
)
