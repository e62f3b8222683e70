/*
 * Tutorial type with a shared PENDING_MEETINGS instance keyed pending_meetings_tutorial. Every
 * instance is equal to every other and returns the same constant hash.
 */
package app.tutorial.model;

public final class PendingMeetingsTutorial extends Tutorial {
    public static final PendingMeetingsTutorial PENDING_MEETINGS = new PendingMeetingsTutorial("pending_meetings_tutorial");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the type is compared, so an instance built with another key still equals
        // PENDING_MEETINGS.
        if (other instanceof PendingMeetingsTutorial) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1122996621;
    }

    @Override
    public final String toString() {
        return "PendingMeetingsTutorial";
    }

    public PendingMeetingsTutorial(String key) {
        super(key);
    }
}
