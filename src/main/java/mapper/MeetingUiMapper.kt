/*
 * Copies a domain meeting field by field into the card model the meeting screens show. Nested
 * slot, member and room records become their UI forms, the status string becomes a MeetingStatus,
 * and the three button callbacks pass through unchanged for the card to call.
 */
package mapper

import app.functions.Callback1
import com.selderia.techne_summit.modules.meeting.domain.models.MeetingDomainModel
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import meeting.ui.model.MeetingMemberUiModel
import meeting.ui.model.MeetingRoomUiModel
import meeting.ui.model.MeetingStatus
import meeting2.MeetingTimeSlotUiModel

/** Domain meetings to what the meeting screens show; the three callbacks are the card's buttons. */
object MeetingUiMapper {
    fun map(
        meeting: MeetingDomainModel,
        onAcceptInvitationClicked: Callback1?,
        onRejectInvitationClicked: Callback1?,
        onViewDetails: Callback1?,
    ): MeetingUiModel =
        MeetingUiModel(
            id = meeting.getUniqueId(),
            eventMeetingSlot = meeting.eventMeetingSlot?.let {
                // A missing slot leaves eventMeetingSlot null, but a present slot with no start or
                // end gets an empty string instead.
                MeetingTimeSlotUiModel(id = it.getUniqueId(), slotEnd = it.slotEnd.orEmpty(), slotStart = it.slotStart.orEmpty())
            },
            meetingIssuer = meeting.meetingIssuer?.let {
                // Issuer and receiver are mapped the same way; showShimmer keeps its default
                // false, so real members never show as placeholders.
                MeetingMemberUiModel(id = it.id, name = it.name, image = it.image, title = it.title)
            },
            meetingReceiver = meeting.meetingReceiver?.let {
                MeetingMemberUiModel(id = it.id, name = it.name, image = it.image, title = it.title)
            },
            status = MeetingStatus.from(meeting.status),
            meetingRoom = meeting.meetingRoom?.let {
                // A meeting with no room gets a null meetingRoom; the room's own fields may still
                // be null.
                MeetingRoomUiModel(id = it.id, code = it.code, description = it.description)
            },
            currentUserIsReceiver = meeting.currentUserIsReceiver,
            currentUserCanEdit = meeting.currentUserCanEdit,
            hasEnded = meeting.hasEnded,
            hasStarted = meeting.hasStarted,
            onAcceptInvitationClicked = onAcceptInvitationClicked,
            onRejectInvitationClicked = onRejectInvitationClicked,
            onViewDetails = onViewDetails,
        )
}
