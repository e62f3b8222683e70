/*
 * Adds nothing, so any text gets the base default message.
 */
package app.locale;

public final class ReadOnlyTextHolderA extends LazyHolder {
}
