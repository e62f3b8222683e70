/*
 * Reads agenda sessions and event days and saves agenda choices, joining the session provider in
 * sessionDataSource with the SessionManager in remoteDataSource, whose sessionDao holds the stored
 * sessions. Reads come from remoteDataSource and are mapped to UI models by SessionMapper or
 * SessionDataMapper. observeEventDays and syncSessions copy server data into remoteDataSource
 * first. saveSession sends a choice to the provider and uses only the provider's answer: it
 * updates the stored favourite flag, adds the item to or removes it from the user agenda store,
 * then announces the answer on eventChannel.
 */
package app.agenda.repository

import agenda.model.UserAgendaItemDomainModel
import app.agenda.local.UserAgendaLocalDataSource
import app.agenda.mapper.toAgendaSession
import app.agenda.model.AgendaSession
import app.model4.BaseEventModel
import app.model4.EventModel
import app.mappers.toEntity
import app.mappers.toSpeaker
import app.session.SessionManager
import app.session.getSession
import app.session.getSessionsOn
import app.session.getAllSessions
import app.session.updateFavourite
import app.agenda.local.insertAll
import app.meeting.uniqueId
import app.sessions.remote.ISessionProvider
import app.ui.SessionDataMapper
import app.ui.SessionMapper
import com.selderia.techne_summit.modules.sessions.data.model.SessionDataModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import app.model4.SessionDayDomainModel

class AgendaRepository(
    val sessionDataSource: ISessionProvider,
    private val remoteDataSource: SessionManager,
    private val userAgendaLocalDataSource: UserAgendaLocalDataSource,
    /** The stored recommended sessions (observeRecommendedSessionsFlow). */
    val localDbDataSource: AgendaLocalDbDataSource,
) {

    /**
     * With replay 0, only collectors already subscribed receive an update, and emissions with no
     * subscribers are lost. The buffer capacity is Int.MAX_VALUE, so saveSession's emit does not
     * wait for slow collectors.
     */
    val eventChannel = MutableSharedFlow<BaseEventModel>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * Each value from flowFor goes through SessionDataMapper, while observeSessions(agendaId) maps
     * the same kind of flow with SessionMapper.
     */
    suspend fun observeSession(sessionId: String): Flow<BaseEventModel> {
        return remoteDataSource.flowFor(sessionId).map { SessionDataMapper.toSessionUiModel(it) }
    }

    suspend fun loadAgenda(agendaId: Int): AgendaSession {
        return remoteDataSource.sessionDao.getSession(agendaId).toAgendaSession()
    }

    /**
     * A null id from the provider becomes 0 in the result, and null speakers stay null instead of
     * becoming an empty list.
     */
    suspend fun getSessionDetails(sessionId: Int): EventModel {
        val sessionDetails = sessionDataSource.fetchSessionDetails(sessionId)
        return EventModel(
            id = sessionDetails.id ?: 0,
            name = sessionDetails.name,
            eventType = sessionDetails.eventType,
            eventStart = sessionDetails.eventStart,
            venue = sessionDetails.venue,
            favorite = sessionDetails.isInMyAgenda,
            description = sessionDetails.about,
            speakers = sessionDetails.speakers?.map { it.toSpeaker() },
            hasEnded = sessionDetails.hasEnded,
        )
    }

    suspend fun observeSessions(agendaId: String): Flow<BaseEventModel> {
        return remoteDataSource.flowFor(agendaId).map { SessionMapper.toUiModel(it) }
    }

    /**
     * The event days: the stored ones, again after every change; the server's days replace them
     * first (a failed fetch keeps the stored ones).
     */
    fun observeEventDays(): Flow<List<SessionDayDomainModel>> = flow {
        // Any failure while fetching or mapping yields null, so nothing is saved and the stored
        // days stay in place.
        runCatching {
            sessionDataSource.fetchEventDates().map { dto ->
                SessionDayDomainModel(dayId = dto.id, name = dto.displayedDate, date = dto.date)
            }
        }.getOrNull()?.let { remoteDataSource.saveEventDays(it) }
        // This runs after the save, so the first emitted list already contains the fetched days
        // when the fetch succeeded.
        emitAll(remoteDataSource.eventDays())
    }

    /** The server's sessions (GET event_sessions) replace the stored ones; a failed fetch throws. */
    suspend fun syncSessions() = remoteDataSource.saveSessions(sessionDataSource.fetchAllSessions())

    /** All stored sessions, by start; the flow completes after the last one. */
    fun observeSessions(): Flow<BaseEventModel> = flow {
        // The flow is cold, so every collection queries sessionDao again.
        remoteDataSource.sessionDao.getAllSessions().forEach { emit(SessionMapper.toUiModel(it)) }
    }

    /** The stored sessions of [date], by start; the flow completes after the last one. */
    fun observeDaySessions(date: String): Flow<BaseEventModel> = flow {
        remoteDataSource.sessionDao.getSessionsOn(date).forEach { emit(SessionMapper.toUiModel(it)) }
    }

    /**
     * The request carries the session's visible flag as isInMyAgenda, with null sent as false, and
     * a null name sent as an empty title.
     */
    suspend fun saveSession(session: BaseEventModel) {
        // A thrown error or a null answer both leave updatedSession null, and every later step is
        // then skipped.
        val updatedSession = runCatching {
            sessionDataSource.updateAgendaStatus(
                SessionDataModel(
                    id = session.id,
                    title = session.name.orEmpty(),
                    isInMyAgenda = session.visible ?: false,
                    description = session.description,
                    speakerImageUrl = session.thumbnailUrl
                )
            )?.let { SessionDataMapper.toSessionUiModel(it) }
        }.getOrNull()
        // The stored flag comes from the provider's answer rather than the requested value, so the
        // stored copy matches the server.
        updatedSession?.let { remoteDataSource.sessionDao.updateFavourite(it.id, it.visible ?: false) }

        val updatedUserAgendaItem = updatedSession?.let {
            UserAgendaItemDomainModel(
                it.id,
                it.type,
                it.url,
                it.enabled,
                null,
                it.name,
                it.tags,
                it.name,
                it.description,
                it.capacity
            )
        }
        if (updatedUserAgendaItem != null) {
            // If the answer is visible, the item is inserted. If visible is false or null, the
            // item is removed by its uniqueId.
            if (updatedSession?.visible == true) {

                userAgendaLocalDataSource.userAgendaDao.insertAll(
                    listOf(updatedUserAgendaItem.toEntity())
                )
            } else {

                userAgendaLocalDataSource.removeItem(updatedUserAgendaItem.uniqueId)
            }
        }
        if (updatedSession != null) {
            // This runs after the store updates, so a collector that reloads from the stores sees
            // the new flag.
            eventChannel.emit(updatedSession)
        }
    }
}
