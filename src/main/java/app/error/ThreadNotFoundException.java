/*
 * Final AppException with a shared INSTANCE and value-style equality: any two
 * ThreadNotFoundException objects are equal regardless of message, hashCode is a matching
 * constant, and toString omits the message.
 */
package app.error;

public final class ThreadNotFoundException extends AppException {
    public static final ThreadNotFoundException INSTANCE = new ThreadNotFoundException("Thread not found!");

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ThreadNotFoundException)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2062553075;
    }

    @Override
    public final String toString() {
        return "ThreadNotFoundException";
    }

    public ThreadNotFoundException(String message) {
        super(message);
    }
}
