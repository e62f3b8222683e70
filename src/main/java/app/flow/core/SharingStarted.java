/*
 * Two shared SharingStartedKind instances: kind 0 for eager start and kind 1 for lazy start.
 */
package app.flow.core;

public final class SharingStarted {
    public static final SharingStartedKind EAGERLY = new SharingStartedKind(0);
    public static final SharingStartedKind LAZILY = new SharingStartedKind(1);
}
