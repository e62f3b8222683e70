/*
 * Stateless page event used through the shared INSTANCE. Every instance compares equal and returns
 * one fixed hash.
 */
package app.agenda3;

public final class PendingClickedEvent extends PageEvent {
    public static final PendingClickedEvent INSTANCE = new PendingClickedEvent();

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingClickedEvent)) {
            return false;
        }
        // There are no fields to compare, so any instance counts as equal.
        return true;
    }

    public final int hashCode() {
        return -1207263872;
    }

    public final String toString() {
        return "PendingClicked";
    }
}
