package app.session

import app.agenda.entity.SessionEntity
import app.ui.createTableFlow
import com.selderia.techne_summit.database.dao.SessionDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The stored sessions (sessions_table) behind the sessions DAO. */
class SessionManager(val sessionDao: SessionDao) {

    /** The stored session [sessionId], again after every change of sessions_table; none while absent. */
    fun flowFor(sessionId: String): Flow<SessionEntity> =
        createTableFlow(sessionDao.db, arrayOf("sessions_table")) { connection ->
            readSession(connection, sessionId.toInt())
        }.filterNotNull()
}
