/*
 * Fetches meeting data and rejection reasons from a remote source and turns them into domain
 * models.
 */
package app.coroutine2

import app.meeting.remote.MeetingDataSource
import app.zentador.ZentaDorReasonDomainModel
import app.ui.MeetingDataMappers
import app.useragenda.UserAgendaLocalDataSource

class MeetingRepository(
    val remote: MeetingDataSource,
    userAgendaLocalDataSource: UserAgendaLocalDataSource,
) {
    /**
     * Returns null when the remote lookup gives null; otherwise the data is mapped.
     */
    suspend fun getMeetingById(id: Int) =
        remote.getMeetingData(id)?.let(MeetingDataMappers::toDomainModel)

    /**
     * Each remote reason becomes one model with the same body and id, in the same order, and an
     * empty result gives an empty list.
     */
    suspend fun getRejectionReasons(): List<ZentaDorReasonDomainModel> =
        remote.getRejectionReasons().map {
            ZentaDorReasonDomainModel(
                body = it.body,
                id = it.id,
            )
        }
}
