/*
 * Describes one meeting for the domain layer: its time slot, the issuing and receiving members,
 * the room, the status and flags for the current user, with every field nullable.
 * MeetingTimeSlotEntry is the only way its private id is read.
 */
package com.selderia.techne_summit.modules.meeting.domain.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.meeting.MeetingTimeSlotEntry
import app.meeting.domain.MeetingMemberDomainModel
import app.meeting.domain.MeetingRoomDomainModel
import meeting.MeetingTimeSlotDomainModel

/**
 * The identity-hash fallback differs between equal copies, so a meeting without an id gets a new
 * unique id after copy() and on each separate decode.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MeetingDomainModel(
    private val id: Int?,
    val eventMeetingSlot: MeetingTimeSlotDomainModel?,
    val meetingIssuer: MeetingMemberDomainModel?,
    val meetingReceiver: MeetingMemberDomainModel?,
    val meetingRoom: MeetingRoomDomainModel?,
    val status: String?,
    val currentUserIsReceiver: Boolean?,
    val currentUserCanEdit: Boolean?,
    val hasEnded: Boolean?,
    val hasStarted: Boolean?
) : MeetingTimeSlotEntry {
    // Falls back to the identity hash when the meeting has no id
    override fun getUniqueId(): Int =
        id ?: System.identityHashCode(this)
}
