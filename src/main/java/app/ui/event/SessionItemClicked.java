/*
 * Session event that carries the id of the clicked item. It is compared and hashed by that id
 * alone, so two clicks on one session yield equal events.
 */
package app.ui.event;

public final class SessionItemClicked extends SessionEvent {
    public final int sessionId;

    public SessionItemClicked(int sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final, instanceof admits no subclass, which keeps equals symmetric.
        if (!(other instanceof SessionItemClicked)) {
            return false;
        }
        SessionItemClicked that = (SessionItemClicked) other;
        return this.sessionId == that.sessionId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.sessionId);
    }

    @Override
    public final String toString() {
        return strings.StringBuilderFactory.concat(this.sessionId, "SessionItemClicked(sessionId=", ")");
    }
}
