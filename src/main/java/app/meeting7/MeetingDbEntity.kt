/*
 * Stored meeting record linking slot, issuer, receiver and room; every field but id is nullable,
 * so readers must handle absent values.
 */
package app.meeting7

import data.meeting.MeetingMemberDBModel as MeetingMemberEntity

data class MeetingDbEntity(
    val id: Int,

    val eventMeetingSlot: MeetingTimeSlotDbModel?,

    val meetingIssuer: MeetingMemberEntity?,

    val meetingReceiver: MeetingMemberEntity?,

    val meetingRoom: MeetingRoomDbModel?,

    val status: String?,

    val startTime: String?,

    val currentUserIsReceiver: Boolean?,

    val currentUserCanEdit: Boolean?,

    val hasEnded: Boolean?,

    val hasStarted: Boolean?

)
