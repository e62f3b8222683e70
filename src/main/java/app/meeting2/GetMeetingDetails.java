/*
 * MeetingAction carrying a sessionId; equals compares that int, hashCode hashes it, and toString
 * prints GetMeetingDetails(sessionId=…).
 */
package app.meeting2;

public final class GetMeetingDetails extends MeetingAction {
    public final int sessionId;

    public GetMeetingDetails(int i) {
        this.sessionId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, only exact GetMeetingDetails instances pass; null and other
        // MeetingAction types return false.
        if (!(obj instanceof GetMeetingDetails)) {
            return false;
        }
        return this.sessionId == ((GetMeetingDetails) obj).sessionId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.sessionId);
    }

    @Override
    public final String toString() {
        return "GetMeetingDetails(sessionId=" + this.sessionId + ")";
    }
}
