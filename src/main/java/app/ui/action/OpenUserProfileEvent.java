/*
 * User request that carries one user id. Equality and the hash use that id alone, so two requests
 * for the same user are interchangeable.
 */
package app.ui.action;

public final class OpenUserProfileEvent extends UserRequest {
    public final int userId;

    public OpenUserProfileEvent(int userId) {
        this.userId = userId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the class is final, only exact OpenUserProfileEvent instances pass this check.
        if (!(other instanceof OpenUserProfileEvent)) {
            return false;
        }
        OpenUserProfileEvent that = (OpenUserProfileEvent) other;
        return this.userId == that.userId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    public final String toString() {
        return strings.StringBuilderFactory.concat(this.userId, "OpenUserProfile(userId=", ")");
    }
}
