/*
 * Session request that carries one session id. Equality and the hash depend only on that id, so
 * duplicate requests for one session collapse in sets or maps.
 */
package app.ui.event;

public final class OpenSessionDetailsAction extends SessionRequest {
    public final int sessionId;

    public OpenSessionDetailsAction(int sessionId) {
        this.sessionId = sessionId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument or any other request type fails here, and equals returns false.
        if (!(other instanceof OpenSessionDetailsAction)) {
            return false;
        }
        OpenSessionDetailsAction that = (OpenSessionDetailsAction) other;
        return this.sessionId == that.sessionId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.sessionId);
    }

    public final String toString() {
        return strings.StringBuilderFactory.concat(this.sessionId, "OpenSessionDetails(id=", ")");
    }
}
