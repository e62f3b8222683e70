package meeting

import app.meeting.MeetingTimeSlotEntry

/**
 * Equal copies lacking an id get different uniqueId values, since the hash follows the instance.
 */
data class MeetingTimeSlotDomainModel(
    val id: Int?,
    val slotEnd: String?,
    val slotStart: String?
): MeetingTimeSlotEntry {

    // Without an id, the object's identity hash serves as its unique id.
    override fun getUniqueId(): Int =
        id ?: System.identityHashCode(this)
}
