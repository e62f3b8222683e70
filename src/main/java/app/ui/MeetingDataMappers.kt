/*
 * Turns a server meeting into its domain form in one pass. Flat fields are copied as they are, and
 * each nested part is rebuilt only when the server sent it.
 */
package app.ui

import app.meeting.domain.MeetingRoomDomainModel
import com.selderia.techne_summit.modules.meeting.data.model.MeetingDataModel
import com.selderia.techne_summit.modules.meeting.domain.models.MeetingDomainModel
import meeting.MeetingTimeSlotDomainModel

/** Server meetings to the domain model; members go through [toMemberInfo]. */
object MeetingDataMappers {
    /**
     * Every nested part is optional: a null slot, issuer, receiver or room in the input gives null
     * in the result, not a default object. Status and the started, ended and current-user flags
     * pass through unchanged.
     */
    fun toDomainModel(model: MeetingDataModel): MeetingDomainModel =
        MeetingDomainModel(
            id = model.id,
            eventMeetingSlot = model.eventMeetingSlotDataModel?.let {
                // Named arguments mean that passing slotEnd before slotStart cannot swap them.
                MeetingTimeSlotDomainModel(id = it.id, slotEnd = it.slotEnd, slotStart = it.slotStart)
            },
            meetingIssuer = model.meetingIssuerDataModel?.let(::toMemberInfo),
            meetingReceiver = model.meetingReceiverDataModel?.let(::toMemberInfo),
            meetingRoom = model.meetingRoomDataModel?.let {
                MeetingRoomDomainModel(description = it.description, code = it.code, id = it.id)
            },
            status = model.status,
            currentUserIsReceiver = model.currentUserIsReceiver,
            currentUserCanEdit = model.currentUserCanEdit,
            hasEnded = model.hasEnded,
            hasStarted = model.hasStarted
        )
}
