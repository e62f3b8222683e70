package app.meeting

/** The item's unique id as a property, for callers that read it so. */
val MeetingTimeSlotEntry.uniqueId: Int get() = getUniqueId()
