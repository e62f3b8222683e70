package app.agenda.repository

import app.agenda.model.AgendaSession
import app.model4.BaseEventModel

/**
 * A recommended session as its recommended_session_table row: the columns the session's model keeps
 * (app.model4.EventModels: the title in name, the speakers' images in tags, added to the agenda in
 * visible, the venue in description, the start in url, the link in thumbnailUrl, the end flag in
 * enabled, the restriction in featured).
 */
@Suppress("UNCHECKED_CAST")
fun BaseEventModel.toSessionItem(): AgendaSession = AgendaSession(
    id = id,
    name = name,
    eventStart = url,
    isInMyAgenda = visible,
    isRestricted = featured,
    eventType = type,
    venue = description,
    speakersImages = tags as List<String>?,
    hasEnded = enabled,
    url = thumbnailUrl,
)

/** A stored recommended session as the agenda's session model (the columns the row keeps; no venue or room ids). */
fun AgendaSession.toSession(): BaseEventModel = BaseEventModel(
    id = id ?: 0,
    title = name,
    speakerImages = speakersImages,
    type = eventType,
    addedToSchedule = isInMyAgenda,
    day = venue,
    timeZone = null,
    date = eventStart,
    place = url,
    startTime = eventStart,
    endTime = hasEnded,
    isRestricted = isRestricted,
)
