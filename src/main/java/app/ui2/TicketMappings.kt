package app.ui2

import agenda.model.UserAgendaItemDomainModel
import app.agenda.ui.AgendaRow
import app.format.DateFormatType
import app.ui.parseHourMinute
import app.ui.reformatDate
import directory.MatchmakingStatus
import directory.PendingByMe
import directory.PendingByOther

/**
 * Display fields are derived from eventStart here. A null eventStart gives null startHour and
 * startMinute.
 */
internal fun UserAgendaItemDomainModel.toUiModel(): app.agenda.ui.AgendaRow {
    val parsedTime = eventStart?.let { parseHourMinute(it) }
    return AgendaRow(
        uniqueId = uniqueId,
        type = type,
        eventStart = eventStart,
        eventSubtypeId = eventSubtypeId,
        hasEnded = hasEnded,
        hasStarted = hasStarted,
        name = name,
        profilePictures = profilePictures,
        title = title,
        venue = venue,
        dateDisplay = reformatDate(
            eventStart,
            DateFormatType.DATE_INPUT2,
            DateFormatType.DAY_MONTH_YEAR4
        ),
        timeDisplay = reformatDate(
            eventStart,
            DateFormatType.DATE_INPUT2,
            DateFormatType.HOUR_MINUTES_12_FORMAT
        ),
        startHour = parsedTime?.first,
        startMinute = parsedTime?.second
    )
}

/**
 * Only the stored fields are copied, so dateDisplay, timeDisplay, startHour and startMinute are
 * dropped and rebuilt by toUiModel.
 */
internal fun AgendaRow.toEntity() = UserAgendaItemDomainModel(
    uniqueId = uniqueId,
    type = type,
    eventStart = eventStart,
    eventSubtypeId = eventSubtypeId,
    hasEnded = hasEnded,
    hasStarted = hasStarted,
    name = name,
    profilePictures = profilePictures,
    title = title,
    venue = venue
)

/**
 * A null or unknown key gives null rather than a status.
 */
internal fun statusFromKey(key: String?): MatchmakingStatus? = when (key) {
    "pending_by_me" -> PendingByMe
    "pending_by_him" -> PendingByOther
    else -> null
}
