/*
 * Page event that carries one forceRefreshing flag. Equality, the hash and the text all come from
 * that flag, so there are exactly two distinct values.
 */
package app.agenda3;

public final class RefreshScreenEvent extends PageEvent {
    public final boolean forceRefreshing;

    public RefreshScreenEvent(boolean forceRefreshing) {
        this.forceRefreshing = forceRefreshing;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            // Two different objects are equal only when both are RefreshScreenEvent with the same
            // flag. A null argument fails instanceof.
            return (other instanceof RefreshScreenEvent) && this.forceRefreshing == ((RefreshScreenEvent) other).forceRefreshing;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.forceRefreshing);
    }

    public final String toString() {
        return "RefreshScreen(forceRefreshing=" + this.forceRefreshing + ")";
    }
}
