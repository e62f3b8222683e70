package meeting

/**
 * A meeting request: the slot it takes and the member it is sent to.
 */
data class MeetingRequestDomainModel(
    val eventMeetingSlotId: Int,
    val receiverId: Int,
)
