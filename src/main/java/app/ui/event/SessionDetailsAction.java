/*
 * Session request that holds an id. It keeps the identity-based equals and hashCode it inherits
 * from Object.
 */
package app.ui.event;

public final class SessionDetailsAction extends SessionRequest {
    public final int sessionId;

    public SessionDetailsAction(int sessionId) {
        this.sessionId = sessionId;
    }
}
