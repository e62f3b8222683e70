/*
 * Page event that carries the id of a clicked session. It is compared and hashed by that id alone,
 * so repeated clicks on one session produce equal events.
 */
package app.agenda3;

public final class SessionDetailsClickedEvent extends PageEvent {
    public final int sessionId;

    public SessionDetailsClickedEvent(int sessionId) {
        this.sessionId = sessionId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionDetailsClickedEvent)) {
            return false;
        }
        SessionDetailsClickedEvent that = (SessionDetailsClickedEvent) other;
        return this.sessionId == that.sessionId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.sessionId);
    }

    /**
     * The label does not match the class name, so search logs for this prefix rather than for the
     * class name.
     */
    public final String toString() {
        return strings.StringBuilderFactory.concat(this.sessionId, "SessionsViewDetailsBtnClicked(id=", ")");
    }
}
