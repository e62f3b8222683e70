/*
 * Value-style NavigationEvent holding one int eventId: equality, hashing and the
 * OpenEvent(eventId=…) text all derive from that single field.
 */
package app.home;

public final class OpenEventByEventId extends NavigationEvent {
    public final int eventId;

    public OpenEventByEventId(int i) {
        this.eventId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so instanceof admits only exact instances, and a null argument fails
        // here.
        if (!(obj instanceof OpenEventByEventId)) {
            return false;
        }
        return this.eventId == ((OpenEventByEventId) obj).eventId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.eventId);
    }

    @Override
    public final String toString() {
        return "OpenEvent(eventId=" + this.eventId + ")";
    }
}
