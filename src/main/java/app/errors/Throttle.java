package app.errors;

/** Time of the last call a DeferredAction let through or suppressed (700 ms window). */
public final class Throttle {
    public long lastRun;
}
