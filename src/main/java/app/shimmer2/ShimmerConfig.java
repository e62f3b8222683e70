package app.shimmer2;

import app.slots.MeetingTimeSlotEntry;

/**
 * A MeetingTimeSlotEntry that also reports whether its shimmer should show.
 */
public interface ShimmerConfig extends MeetingTimeSlotEntry {
  boolean getShowShimmer();
}
