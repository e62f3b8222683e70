/*
 * NavigationEvent with one meetingId field; equals, hashCode and toString each depend on that
 * value alone.
 */
package app.home;

public final class OpenMeetingByMeetingId extends NavigationEvent {
    public final int meetingId;

    public OpenMeetingByMeetingId(int i) {
        this.meetingId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenMeetingByMeetingId)) {
            return false;
        }
        // An OpenMeetingById with the same meetingId is not equal, since the instanceof test above
        // rejects it.
        return this.meetingId == ((OpenMeetingByMeetingId) obj).meetingId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.meetingId);
    }

    @Override
    public final String toString() {
        return "OpenMeeting(meetingId=" + this.meetingId + ")";
    }
}
