/*
 * Serves sessions from SessionApi: each method makes one API call and unwraps its response's
 * payload field.
 */
package app.dispatch3

import app.sessions.api.SessionApi
import app.sessions.remote.ISessionProvider
import com.selderia.techne_summit.modules.sessions.data.model.SessionDataModel
import com.selderia.techne_summit.modules.sessions.data.model.SessionDayDataModel
import com.selderia.techne_summit.modules.sessions.data.model.SessionDetailsDataModel

/** The sessions' remote source over [SessionApi]. */
class TaggedDelegate(val api: SessionApi) : ISessionProvider {

    /**
     * A null eventSessions becomes an empty list rather than null.
     */
    override suspend fun fetchAllSessions(): List<SessionDataModel> = api.getSessions().eventSessions.orEmpty()

    /**
     * checkNotNull throws IllegalStateException naming the session id when the response has no
     * session.
     */
    override suspend fun fetchSessionDetails(sessionId: Int): SessionDetailsDataModel =
        checkNotNull(api.getSessionDetails(sessionId).eventSession) { "No session $sessionId" }

    /**
     * A null session id is sent as 0; the reply's session, which may be null, is returned.
     */
    override suspend fun updateAgendaStatus(session: SessionDataModel): SessionDataModel? =
        api.toggleEventSession(session.id ?: 0).eventSession

    override suspend fun fetchEventSessionsPage(pageIndex: Int, pageSize: Int): List<SessionDataModel> =
        api.getRecommendations(pageIndex, pageSize).eventSessions

    override suspend fun fetchEventDates(): List<SessionDayDataModel> = api.getEventsDates().dates
}
