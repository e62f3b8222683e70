/*
 * Abstract AppException base that groups location failures and adds no members.
 */
package app.error;

public abstract class LocationException extends AppException {
    public LocationException(String message) {
        super(message);
    }
}
