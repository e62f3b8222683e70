/*
 * Stored time slot whose start and end stay nullable strings.
 */
package app.meeting7

data class MeetingTimeSlotDbModel(
    val id: Int?,

    val slotEnd: String?,

    val slotStart: String?
)
