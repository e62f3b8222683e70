/*
 * Final AppException with a shared INSTANCE. Every PermissionException equals every other,
 * hashCode is constant, and toString returns the class name without the message.
 */
package app.error;

public final class PermissionException extends AppException {
    public static final PermissionException INSTANCE = new PermissionException("User not a!");

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PermissionException)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 671152919;
    }

    @Override
    public final String toString() {
        return "PermissionException";
    }

    public PermissionException(String message) {
        super(message);
    }
}
