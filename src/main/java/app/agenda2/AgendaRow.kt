package app.agenda2

import app.meeting.MeetingTimeSlotEntry

/** A row of the user's agenda (a meeting or session, or a time header), under its time. */
interface AgendaRow : MeetingTimeSlotEntry {
    val time: String
}
