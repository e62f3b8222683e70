package app.mappers

import agenda.model.UserAgendaItemDomainModel
import app.agenda.model.AgendaRow
import app.meeting.uniqueId
import app.model4.EventModel
import app.session.SessionDetailsModel
import app.schedule.MeetingRecord
import com.selderia.techne_summit.modules.session_speakers.data.model.SpeakerDataModel

/**
 * The user_agenda_table row of an agenda item; the list columns keep only texts, and the day/time
 * columns, which the item does not carry, stay null.
 */
fun UserAgendaItemDomainModel.toEntity(): AgendaRow = AgendaRow(
    itemId = uniqueId,
    type = type,
    eventStart = eventStart,
    eventSubtypeId = eventSubtypeId,
    hasEnded = hasEnded,
    hasStarted = hasStarted,
    name = name,
    profilePictures = profilePictures?.filterIsInstance<String>(),
    title = title,
    venue = venue,
    date = null,
    time = null,
    sessionHourMin = null,
    sessionHoursMax = null,
)

/**
 * A session's speaker in the record's slots: heading is the job title, subtitle the company,
 * description the about text, summary the picture, attendees the interests, enabled the
 * favourite flag, visible the chat flag, score the recommendation score.
 */
fun SpeakerDataModel.toSpeaker(): MeetingRecord = MeetingRecord(
    id, title, companyName, about, image, interests, name, email, isAddedToFavourites, canChat,
    null, null, null, recommendationScore, 0
)

/** The speaker's id, job title, company, about text and picture, in the slots toSpeaker fills. */
val MeetingRecord.id: Int get() = uniqueId
val MeetingRecord.jobTitle: String? get() = title
val MeetingRecord.company: String? get() = subtitle
val MeetingRecord.about: String? get() = description
val MeetingRecord.imageUrl: String? get() = summary

/** The session's speakers (toSpeaker's records). */
@Suppress("UNCHECKED_CAST")
val EventModel.speakers: List<MeetingRecord>? get() = tags2 as List<MeetingRecord>?

/**
 * The details screen's session (see the EventModel factory for its slots).
 */
fun EventModel.toDetailsModel(): SessionDetailsModel = SessionDetailsModel(
    // Through the getters: the base's fields of the same names keep their defaults (see EventModel).
    id = getId(),
    speakers = speakers.orEmpty(),
    title = getName().orEmpty(),
    type = getType(),
    eventStart = getUrl().orEmpty(),
    venue = getDescription().orEmpty(),
    addedToSchedule = getVisible() ?: false,
    about = subtitle2,
    hasEnded = featured2 ?: false,
)
