/*
 * Immutable detail request that carries one session id. Equality and the hash both depend on that
 * id alone, so two requests for the same session are interchangeable.
 */
package app.agenda3;

public final class OpenSessionDetailsRequest extends DetailsRequest {
    public final int sessionId;

    public OpenSessionDetailsRequest(int sessionId) {
        this.sessionId = sessionId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final, instanceof lets no subclass in, which keeps equals
        // symmetric.
        if (!(other instanceof OpenSessionDetailsRequest)) {
            return false;
        }
        OpenSessionDetailsRequest that = (OpenSessionDetailsRequest) other;
        return this.sessionId == that.sessionId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.sessionId);
    }

    public final String toString() {
        return strings.StringBuilderFactory.concat(this.sessionId, "OpenSessionDetails(id=", ")");
    }
}
