package app.meeting.data

import app.continuation.MeetingListLoader
import app.coroutine2.MeetingRepository
import app.zentador.ZentaDorReasonDomainModel

/** The reasons a meeting request can be declined with (GET meeting_rejection_reasons). */
class RejectionReasonsSource(private val repository: MeetingRepository) {
    suspend fun fetchAgendaItem(): List<ZentaDorReasonDomainModel> = repository.getRejectionReasons()
}

/**
 * The pending meetings' data: the pages of the user's pending requests ([loader]: GET meetings with
 * status pending) and the rejection reasons ([source]).
 */
class PendingMeetingsRepository(val source: RejectionReasonsSource, val loader: MeetingListLoader)
