/*
 * Final LocationException with a shared INSTANCE. equals holds for any two instances regardless of
 * message, the fixed hashCode stays consistent with that, and toString gives only the class name.
 */
package app.error;

public final class LocationPermissionException extends LocationException {
    public static final LocationPermissionException INSTANCE = new LocationPermissionException("Location permission error!");

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocationPermissionException)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 905462382;
    }

    @Override
    public final String toString() {
        return "LocationPermissionException";
    }

    public LocationPermissionException(String message) {
        super(message);
    }
}
