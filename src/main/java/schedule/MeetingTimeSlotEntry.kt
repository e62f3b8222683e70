package schedule

/** The list item with a unique id, under the name the agenda items import. */
typealias MeetingTimeSlotEntry = app.meeting.MeetingTimeSlotEntry
