package app.ui

import app.agenda.entity.SessionEntity
import app.model4.BaseEventModel
import com.selderia.techne_summit.modules.sessions.data.model.SessionDataModel

/** Sessions, remote or stored, as the agenda's event models. */
object SessionDataMapper {

    fun toSessionUiModel(session: SessionDataModel): BaseEventModel = session.toSessionUiModel()

    fun toSessionUiModel(session: SessionEntity): BaseEventModel = BaseEventModel(
        id = session.id ?: 0,
        title = session.name,
        speakerImages = session.speakersImages,
        type = session.eventType,
        addedToSchedule = session.isInMyAgenda,
        day = session.venue,
        date = session.eventStart,
        resourcesId = session.venueId,
        place = session.url,
        startTime = session.eventStart,
        endTime = session.hasEnded,
        isRestricted = session.isRestricted,
        timeZone = null,
        roomIdType = null,
        roomIdName = session.eventSubtypeId,
    )
}

/** Stored sessions as the agenda's event models. */
object SessionMapper {

    fun toUiModel(session: SessionEntity): BaseEventModel = SessionDataMapper.toSessionUiModel(session)
}
