/*
 * Final LocationException with a shared INSTANCE. All instances compare equal whatever their
 * message, hashCode is a constant to match, and toString returns just the class name.
 */
package app.error;

public final class LocationFetchingException extends LocationException {
    public static final LocationFetchingException INSTANCE = new LocationFetchingException("Location fetching error!");

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationFetchingException)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1659582219;
    }

    @Override
    public final String toString() {
        return "LocationFetchingException";
    }

    public LocationFetchingException(String message) {
        super(message);
    }
}
