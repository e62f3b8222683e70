package app.agenda.mapper

import app.agenda.entity.SessionEntity
import app.agenda.model.AgendaSession

/** The session's columns the session rows share (the day, time, ids and hour range are dropped). */
fun SessionEntity.toAgendaSession(): AgendaSession = AgendaSession(
    id = id,
    name = name,
    eventStart = eventStart,
    isInMyAgenda = isInMyAgenda,
    isRestricted = isRestricted,
    eventType = eventType,
    venue = venue,
    speakersImages = speakersImages,
    hasEnded = hasEnded,
    url = url,
)
