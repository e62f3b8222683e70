package data.meeting

/**
 * Meeting interest request between two [MeetingMemberDBModel]s.
 *
 * @param id        the interest request ID
 * @param issuerId  ID of the member who created the request
 * @param issuer    the requesting member
 * @param receiver  the member the request was sent to
 */
data class InterestRequestDBEntity(
    val id: Int,
    val issuerId: Int?,
    val status: String?,
    val issuer: MeetingMemberDBModel?,
    val receiver: MeetingMemberDBModel?,
    val currentUserCanMeet: Boolean?,
)
