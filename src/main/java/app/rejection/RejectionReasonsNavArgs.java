/*
 * Value object carrying a meeting id as navigation arguments for the rejection reasons screen;
 * equality and hash code depend only on that id.
 */
package app.rejection;

import app.text.StringBuilderFactory;

public final class RejectionReasonsNavArgs {
    public final int meetingId;

    public RejectionReasonsNavArgs(int meetingId) {
        this.meetingId = meetingId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so null compares unequal.
        if (!(obj instanceof RejectionReasonsNavArgs)) {
            return false;
        }
        return this.meetingId == ((RejectionReasonsNavArgs) obj).meetingId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.meetingId);
    }

    public final String toString() {
        return StringBuilderFactory.format(this.meetingId, "RejectionReasonsNavArgs(meetingId=", ")");
    }
}
