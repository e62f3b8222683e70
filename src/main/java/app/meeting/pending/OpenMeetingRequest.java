/*
 * Immutable value carrying one meeting id, typed as MVI state through its base class; equals,
 * hashCode and toString all derive from meetingId alone, so instances with the same id compare
 * equal and hash alike.
 */
package app.meeting.pending;

import app.text.StringBuilderFactory;

public final class OpenMeetingRequest extends OpenMeetingRequestBase {
    public final int meetingId;

    public OpenMeetingRequest(int meetingId) {
        this.meetingId = meetingId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OpenMeetingRequest)) {
                return false;
            }
            return this.meetingId == ((OpenMeetingRequest) obj).meetingId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.meetingId);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.format(this.meetingId, "OpenMeetingRequest(id=", ")");
    }
}
