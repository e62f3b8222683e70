package identity

/** A list item keyed by its id (the agenda's event models). */
interface HasUniqueId : app.meeting.MeetingTimeSlotEntry
