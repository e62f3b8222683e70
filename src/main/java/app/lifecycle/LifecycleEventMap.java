/*
 * Builds a table, once at class initialization, from Lifecycle.Event ordinal to a small case
 * number: ON_START maps to 1, ON_RESUME to 2, ON_DESTROY to 3 and every other event to 0.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for switches over lifecycle events
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // Each entry has its own catch, so an event missing at run time skips only that entry.
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
