package state;

/** The listener a ListenerWrapper carries; its callers use it only as a type. */
public interface StateParams {
}
