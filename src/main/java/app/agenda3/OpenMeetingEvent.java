/*
 * Page event that holds one meeting id. It is compared and hashed by that id alone, so events with
 * equal ids are interchangeable as set members or map keys.
 */
package app.agenda3;

public final class OpenMeetingEvent extends PageEvent {
    public final int meetingId;

    public OpenMeetingEvent(int meetingId) {
        this.meetingId = meetingId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenMeetingEvent)) {
            return false;
        }
        OpenMeetingEvent that = (OpenMeetingEvent) other;
        return this.meetingId == that.meetingId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.meetingId);
    }

    /**
     * The text label is built from the same prefix and helper as OpenMeetingDetails, so the two
     * types give identical strings for the same id.
     */
    public final String toString() {
        return strings.StringBuilderFactory.concat(this.meetingId, "OpenMeeting(id=", ")");
    }
}
