/*
 * Ordinal table, built at class initialization, in which ON_RESUME maps to 1 and every other
 * Lifecycle.Event maps to 0.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for switches over lifecycle events
public abstract class ResumeEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            // A NoSuchFieldError here leaves every entry at 0.
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
