/*
 * Stored meeting room record; every field, id included, is nullable.
 */
package app.meeting7

data class MeetingRoomDbModel(
    val description: String?,

    val code: String?,

    val id: Int?,
)
