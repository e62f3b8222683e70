/*
 * Returns the event days cached in the local database as a flow, after launching a coroutine in
 * the given scope that fetches the dates remotely and saves them into that cache.
 */
package app.agenda.repository

import app.data.entity.EventDayEntity
import app.model4.SessionDayDomainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal suspend fun AgendaRepository.observeEventDaysFlow(scope: CoroutineScope): Flow<List<SessionDayDomainModel>> {
    // Refreshes the cached event days in the background; failures are ignored.
    scope.launch {
        runCatching {
            // A null date is saved as an empty string, and reading passes each stored date back
            // unchanged.
            sessionDataSource.fetchEventDates().map { dto ->
                SessionDayDomainModel(dayId = dto.id, name = dto.displayedDate, date = dto.date)
            }.also { eventDays ->
                localDbDataSource.sessionsDao.saveEventDays(
                    eventDays.map { day -> EventDayEntity(day.dayId, day.name, day.date ?: "") }
                )
            }
        }
    }
    return localDbDataSource.sessionsDao
        .observeEventDays()
        .map { days ->
            days.map { day -> SessionDayDomainModel(dayId = day.day_id, name = day.name, date = day.date) }
        }
}
