/*
 * Immutable value carrying one meeting id, typed as a navigation marker through its base class;
 * equals, hashCode and toString all derive from meetingId alone, so two instances with the same id
 * are interchangeable as map or set keys.
 */
package app.meeting.pending;

import app.text.StringBuilderFactory;

public final class OpenMeetingDetails extends OpenMeetingDetailsBase {
    public final int meetingId;

    public OpenMeetingDetails(int meetingId) {
        this.meetingId = meetingId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OpenMeetingDetails)) {
                return false;
            }
            return this.meetingId == ((OpenMeetingDetails) obj).meetingId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.meetingId);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.format(this.meetingId, "OpenMeetingDetails(id=", ")");
    }
}
