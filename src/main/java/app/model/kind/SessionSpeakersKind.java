/*
 * Kind whose SESSION_SPEAKERS constant passes its name to KindBase. Every SessionSpeakersKind
 * compares equal to every other one.
 */
package app.model.kind;

public final class SessionSpeakersKind extends KindBase {
    public static final SessionSpeakersKind SESSION_SPEAKERS = new SessionSpeakersKind("session_speakers");

    public SessionSpeakersKind(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionSpeakersKind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which treats all instances as equal.
        return -1582431350;
    }

    @Override
    public final String toString() {
        return "SessionSpeakers";
    }
}
