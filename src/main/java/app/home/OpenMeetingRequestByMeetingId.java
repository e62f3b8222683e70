/*
 * NavigationEvent carrying a meetingId, with equals, hashCode and toString all built on that one
 * int, so equal instances collapse to one entry in a set or map.
 */
package app.home;

public final class OpenMeetingRequestByMeetingId extends NavigationEvent {
    public final int meetingId;

    public OpenMeetingRequestByMeetingId(int i) {
        this.meetingId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenMeetingRequestByMeetingId)) {
            return false;
        }
        return this.meetingId == ((OpenMeetingRequestByMeetingId) obj).meetingId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.meetingId);
    }

    @Override
    public final String toString() {
        // Same text as OpenMeetingRequestById prints for that id.
        return "OpenMeetingRequest(meetingId=" + this.meetingId + ")";
    }
}
