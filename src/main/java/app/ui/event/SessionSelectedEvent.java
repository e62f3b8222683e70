/*
 * Session event that holds an id, with identity-based equals and hashCode inherited from Object.
 */
package app.ui.event;

public final class SessionSelectedEvent extends SessionEvent {
    public final int sessionId;

    public SessionSelectedEvent(int sessionId) {
        this.sessionId = sessionId;
    }
}
