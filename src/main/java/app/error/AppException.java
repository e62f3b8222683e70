/*
 * Abstract IOException base for the app's error types that carries only a message.
 */
package app.error;

import java.io.IOException;

public abstract class AppException extends IOException {
    public AppException(String message) {
        super(message);
    }
}
