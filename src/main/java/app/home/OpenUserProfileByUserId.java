/*
 * NavigationEvent wrapping a userId; equality, hash and text form derive from that int only.
 */
package app.home;

public final class OpenUserProfileByUserId extends NavigationEvent {
    public final int userId;

    public OpenUserProfileByUserId(int i) {
        this.userId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and any other type, including an OpenUserProfileById with the same userId.
        if (!(obj instanceof OpenUserProfileByUserId)) {
            return false;
        }
        return this.userId == ((OpenUserProfileByUserId) obj).userId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        return "OpenUserProfile(userId=" + this.userId + ")";
    }
}
