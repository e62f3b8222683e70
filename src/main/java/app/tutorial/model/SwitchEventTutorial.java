/*
 * Tutorial type with a shared SWITCH_EVENT instance keyed switch_event_tutorial. Every instance is
 * equal to every other and returns the same constant hash.
 */
package app.tutorial.model;

public final class SwitchEventTutorial extends Tutorial {
    public static final SwitchEventTutorial SWITCH_EVENT = new SwitchEventTutorial("switch_event_tutorial");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the type is compared, so instances with different keys are still equal.
        if (other instanceof SwitchEventTutorial) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 597709316;
    }

    @Override
    public final String toString() {
        return "SwitchEventTutorial";
    }

    public SwitchEventTutorial(String key) {
        super(key);
    }
}
