package app.sessions.remote

import com.selderia.techne_summit.modules.sessions.data.model.SessionDataModel
import com.selderia.techne_summit.modules.sessions.data.model.SessionDayDataModel
import com.selderia.techne_summit.modules.sessions.data.model.SessionDetailsDataModel

/** The remote source of sessions (the sessions endpoints). */
interface ISessionProvider {

    suspend fun fetchAllSessions(): List<SessionDataModel>

    /** Throws when the reply carries no session. */
    suspend fun fetchSessionDetails(sessionId: Int): SessionDetailsDataModel

    /** Toggles the session in the user's schedule; the reply's session, null when it has none. */
    suspend fun updateAgendaStatus(session: SessionDataModel): SessionDataModel?

    suspend fun fetchEventSessionsPage(pageIndex: Int, pageSize: Int): List<SessionDataModel>

    suspend fun fetchEventDates(): List<SessionDayDataModel>
}
