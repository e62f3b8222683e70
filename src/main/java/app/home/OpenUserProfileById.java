/*
 * NavigationAction holding a userId; instances with equal userIds are equal and share a hash code.
 */
package app.home;

public final class OpenUserProfileById extends NavigationAction {
    public final int userId;

    public OpenUserProfileById(int i) {
        this.userId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenUserProfileById)) {
            return false;
        }
        return this.userId == ((OpenUserProfileById) obj).userId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so userId 42 hashes to 42.
        return Integer.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        // Uses the label OpenUserProfile, not the class name.
        return "OpenUserProfile(userId=" + this.userId + ")";
    }
}
