/*
 * Returns a flow over one page of stored pending meeting requests while a background coroutine
 * refreshes that store from the remote loader. The database flow is built without waiting for the
 * refresh, so it first shows what is already stored. It queries again whenever the
 * pending_meeting_requests table changes, including after the refresh writes.
 */
package app.meeting.requests

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.data.lambdas.PagedPendingQuery
import app.lambdas.CapturingLambda
import app.ui.MeetingDataMappers
import app.ui.toMeetingSummary
import dbactions.ConnectionAction
import flows.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PendingRequestsObserver(
    private val repository: MeetingRequestsRepository,
    private val page: Int,
    private val pageSize: Int
) {
    suspend fun CoroutineScope.observe(): Flow<*> {
        // Refresh the stored requests in the background; any failure is swallowed
        launch {
            // runCatching drops any network, mapping or database error, so a failed refresh leaves
            // the stored rows and the returned flow as they were.
            runCatching {
                val models = repository.remote.loadMeetings(page, pageSize)
                val entities = models.map { MeetingDataMappers.toDomain(it) }
                // Only the first page runs ConnectionAction(29), as a write inside a transaction,
                // before the new rows are stored.
                if (page == 1) {
                    performSuspending(repository.local.dao.db, false, true, ConnectionAction(29))
                }
                val summaries = entities.map { entity -> entity.toMeetingSummary() }
                val dao = repository.local.dao
                // The summaries are written through CapturingLambda(3) in their own transaction,
                // after any first-page step has finished.
                performSuspending(dao.db, false, true, CapturingLambda(3, dao, summaries))
            }
        }

        val dao = repository.local.dao
        // The offset is (page - 1) * pageSize, so page 3 with pageSize 20 skips 40 rows and reads
        // the next 20.
        val dbFlow = createFlow(
            dao.db,
            false,
            arrayOf("pending_meeting_requests"),
            PagedPendingQuery(pageSize, (page - 1) * pageSize, dao)
        )
        return MappedFlow(dbFlow, 18)
    }
}
