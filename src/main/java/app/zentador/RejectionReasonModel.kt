package app.zentador

import app.meeting.MeetingTimeSlotEntry

/** A rejection reason is a list item keyed by its id. */
typealias RejectionReasonModel = MeetingTimeSlotEntry
