/*
 * Final AppException with a shared INSTANCE. equals treats every GuestUserException as equal, the
 * constant hashCode matches that, and toString omits the message.
 */
package app.error;

public final class GuestUserException extends AppException {
    public static final GuestUserException INSTANCE = new GuestUserException("User is a guest!");

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GuestUserException)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -859190507;
    }

    @Override
    public final String toString() {
        return "GuestUserException";
    }

    public GuestUserException(String message) {
        super(message);
    }
}
