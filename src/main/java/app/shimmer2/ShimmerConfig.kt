/*
 * A time-slot entry that tells whether to show its shimmer.
 */
package app.shimmer2

import app.meeting.MeetingTimeSlotEntry

interface ShimmerConfig : MeetingTimeSlotEntry {
  val showShimmer: Boolean
}
