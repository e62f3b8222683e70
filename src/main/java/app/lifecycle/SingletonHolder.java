/*
 * Stateless Result implementation exposed as the single INSTANCE created at class initialization.
 */
package app.lifecycle;

public final class SingletonHolder implements Result {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
