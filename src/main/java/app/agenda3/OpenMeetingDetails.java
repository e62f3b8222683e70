/*
 * Immutable detail request that carries one meeting id. Two instances are equal exactly when their
 * ids match, and the hash is taken from that id alone.
 */
package app.agenda3;

public final class OpenMeetingDetails extends DetailsRequest {
    public final int meetingId;

    public OpenMeetingDetails(int meetingId) {
        this.meetingId = meetingId;
    }

    /**
     * A null argument fails the instanceof test, so equals returns false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenMeetingDetails)) {
            return false;
        }
        OpenMeetingDetails that = (OpenMeetingDetails) other;
        return this.meetingId == that.meetingId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.meetingId);
    }

    public final String toString() {
        return strings.StringBuilderFactory.concat(this.meetingId, "OpenMeeting(id=", ")");
    }
}
