/*
 * NavigationAction wrapping a meetingId; equals compares that int alone, hashCode hashes it and
 * toString prints it.
 */
package app.home;

public final class OpenMeetingById extends NavigationAction {
    public final int meetingId;

    public OpenMeetingById(int i) {
        this.meetingId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenMeetingById)) {
            return false;
        }
        return this.meetingId == ((OpenMeetingById) obj).meetingId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.meetingId);
    }

    @Override
    public final String toString() {
        // Gives the same text as OpenMeetingByMeetingId for an equal id, so a log line alone does
        // not tell the two types apart.
        return "OpenMeeting(meetingId=" + this.meetingId + ")";
    }
}
