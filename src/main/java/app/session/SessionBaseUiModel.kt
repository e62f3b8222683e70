package app.session

import app.meeting.MeetingTimeSlotEntry

/**
 * A row of a sessions list: a session or a time header, keyed by its unique id.
 */
interface SessionBaseUiModel : MeetingTimeSlotEntry {
    val sessionTime: String
}
