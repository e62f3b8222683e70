package app.meeting4

import app.meeting.repository.MeetingRepository
import app.meetings.StateParams
import app.meetings.UpdateAgendaRequest
import app.meetings.ZentaDorReasonUiModel

/** The view model's callbacks' name for it. */
typealias MeetingViewModelBase = MeetingViewModel

/** Declines a meeting request with the request's reason (POST meetings/{id}/reject). */
suspend fun MeetingRepository.updateMeetingAgenda(id: Int, request: UpdateAgendaRequest) =
    declineMeeting(id, StateParams(request.reason))

/** A reason still waiting for its text: one of the state's placeholders, not a loaded reason. */
val ZentaDorReasonUiModel?.isSelected: Boolean
    get() = this?.body == null
