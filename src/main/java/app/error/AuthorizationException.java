/*
 * Final AppException with a shared INSTANCE and value-style equality, so any two instances are
 * equal whatever their message.
 */
package app.error;

public final class AuthorizationException extends AppException {
    public static final AuthorizationException INSTANCE = new AuthorizationException("User not authorized!");

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthorizationException)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals across all instances.
        return 820522143;
    }

    @Override
    public final String toString() {
        return "AuthorizationException";
    }

    public AuthorizationException(String message) {
        super(message);
    }
}
