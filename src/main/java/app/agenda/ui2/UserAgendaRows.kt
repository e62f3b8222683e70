package app.agenda.ui2

import agenda.model.UserAgendaItemDomainModel
import app.agenda2.AgendaHeaderModel
import app.agenda2.AgendaItemUiModel
import app.agenda2.AgendaRow
import app.session.SessionDayModel
import app.ui.reformatDate
import dates.DateFormatType

/**
 * My Agenda's rows: the user's agenda items by start, each day under a header (the event day's
 * title, else the date). An item with a session type is a session: it opens its details
 * ([onDetails], the session id) and can be removed ([onRemove]); a meeting opens its details
 * ([onMeeting], the meeting id) and can be edited ([onEdit]).
 */
internal fun userAgendaRows(
    items: List<UserAgendaItemDomainModel>,
    days: List<SessionDayModel>,
    onDetails: (Int) -> Unit,
    onRemove: (AgendaItemUiModel) -> Unit,
    onEdit: (AgendaItemUiModel) -> Unit,
    onMeeting: (Int) -> Unit,
): List<AgendaRow> {
    val rows = ArrayList<AgendaRow>()
    items.sortedBy { it.eventStart.orEmpty() }
        .groupBy { reformatDate(it.eventStart, DateFormatType.DATE_INPUT2, DateFormatType.DAY_MONTH_YEAR4) }
        .forEach { (day, dayItems) ->
            rows.add(AgendaHeaderModel(days.firstOrNull { it.date == day }?.title ?: day, day))
            dayItems.forEach { item ->
                val isSession = item.type != null
                rows.add(
                    AgendaItemUiModel(
                        itemId = item.itemId,
                        type = item.type,
                        eventStart = item.eventStart,
                        hasEnded = item.hasEnded,
                        hasStarted = item.hasStarted,
                        name = item.name,
                        profilePictures = item.profilePictures?.filterIsInstance<String>(),
                        title = item.title,
                        venue = item.venue,
                        dateTime = item.eventStart.orEmpty(),
                        date = day,
                        time = reformatDate(item.eventStart, DateFormatType.DATE_INPUT2, DateFormatType.HOUR_MINUTES_12_FORMAT),
                        onViewDetailsClicked = { id, _ -> id.toIntOrNull()?.let(if (isSession) onDetails else onMeeting) },
                        onRemoveFromAgenda = if (isSession) onRemove else { _ -> },
                        onEditMeetingClicked = if (isSession) { _ -> } else onEdit,
                    )
                )
            }
        }
    return rows
}
