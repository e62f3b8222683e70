package app.mapper

import meeting.MeetingTimeSlotDomainModel
import meeting2.MeetingTimeSlotUiModel

/** A free slot as the slot picker shows it; missing times become empty strings. */
fun MeetingTimeSlotDomainModel.toMeetingTimeSlotUiModel(): MeetingTimeSlotUiModel =
    MeetingTimeSlotUiModel(id = id, slotEnd = slotEnd.orEmpty(), slotStart = slotStart.orEmpty())
