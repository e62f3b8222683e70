/*
 * Value holder for a single access flag, whose equality and hash depend only on that flag.
 */
package app.tutorial.model;

public final class EventAccessibility {
    public final boolean canAccess;

    public EventAccessibility(boolean canAccess) {
        this.canAccess = canAccess;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof EventAccessibility) {
            EventAccessibility eventAccessibility = (EventAccessibility) other;
            return this.canAccess == eventAccessibility.canAccess;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.canAccess);
    }

    @Override
    public final String toString() {
        // The printed label is EventAccessibilityDomainModel rather than the class name, so logs
        // show that label.
        return "EventAccessibilityDomainModel(canAccess=" + this.canAccess + ")";
    }
}
