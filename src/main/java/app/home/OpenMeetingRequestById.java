/*
 * NavigationAction holding a meetingId, compared, hashed and printed by that int alone.
 */
package app.home;

public final class OpenMeetingRequestById extends NavigationAction {
    public final int meetingId;

    public OpenMeetingRequestById(int i) {
        this.meetingId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, only exact OpenMeetingRequestById instances pass; null, and
        // an OpenMeetingRequestByMeetingId with the same id, both return false.
        if (!(obj instanceof OpenMeetingRequestById)) {
            return false;
        }
        return this.meetingId == ((OpenMeetingRequestById) obj).meetingId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.meetingId);
    }

    @Override
    public final String toString() {
        return "OpenMeetingRequest(meetingId=" + this.meetingId + ")";
    }
}
