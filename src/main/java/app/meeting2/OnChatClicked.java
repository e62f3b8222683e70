/*
 * MeetingAction holding a single int id, which alone decides equality, hash code and the
 * OnChatClicked(id=…) text.
 */
package app.meeting2;

public final class OnChatClicked extends MeetingAction {
    public final int id;

    public OnChatClicked(int i) {
        this.id = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnChatClicked)) {
            return false;
        }
        return this.id == ((OnChatClicked) obj).id;
    }

    @Override
    public final int hashCode() {
        // Equal ids give equal hashes, as hash-based collections require.
        return Integer.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return "OnChatClicked(id=" + this.id + ")";
    }
}
