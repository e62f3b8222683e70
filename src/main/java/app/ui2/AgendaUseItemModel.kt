package app.ui2

/**
 * A row that the agenda body's details click takes, from either list: a session of the sessions
 * list or an item of My Agenda (both are the view state's rows).
 */
typealias AgendaUseItemModel = app.meeting.MeetingTimeSlotEntry
