/*
 * Converts agenda items between the domain model and the AgendaRow UI model, and maps a
 * matchmaking key to its status object. toUiModel formats eventStart into display date and time
 * and keeps its parsed hour pair, while toEntity copies back only the shared fields.
 */
package app.ui2

import agenda.model.UserAgendaItemDomainModel
import app.agenda.model.AgendaRow
import dates.DateFormatType
import app.meeting.uniqueId
import app.ui.parseHourMinute
import app.ui.reformatDate
import directory.MatchmakingStatus
import directory.PendingByMe
import directory.PendingByOther

internal fun UserAgendaItemDomainModel.toUiModel(): AgendaRow {
    // A null eventStart leaves parsedTime null, so sessionHourMin and sessionHoursMax stay null;
    // filterIsInstance below drops any non-String picture entries.
    val parsedTime = eventStart?.let { parseHourMinute(it) }
    return AgendaRow(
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
        date = reformatDate(
            eventStart,
            DateFormatType.DATE_INPUT2,
            DateFormatType.DAY_MONTH_YEAR4
        ),
        time = reformatDate(
            eventStart,
            DateFormatType.DATE_INPUT2,
            DateFormatType.HOUR_MINUTES_12_FORMAT
        ),
        sessionHourMin = parsedTime?.first,
        sessionHoursMax = parsedTime?.second
    )
}

/**
 * Only the domain fields are copied, so date, time, sessionHourMin and sessionHoursMax are
 * dropped and rebuilt by toUiModel.
 */
internal fun AgendaRow.toEntity() = UserAgendaItemDomainModel(
    itemId = itemId,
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
 * Only these two exact keys give a status; null or any other string, including other casing, gives
 * null.
 */
internal fun statusFromKey(key: String?): MatchmakingStatus? = when (key) {
    "pending_by_me" -> PendingByMe
    "pending_by_him" -> PendingByOther
    else -> null
}
