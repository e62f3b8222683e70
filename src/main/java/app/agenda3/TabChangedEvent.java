/*
 * Page event that carries a tab index and is compared and hashed by that index alone. The index is
 * not range-checked, so negative or out-of-range values are stored as given and reach whoever
 * handles the event.
 */
package app.agenda3;

public final class TabChangedEvent extends PageEvent {
    public final int index;

    public TabChangedEvent(int index) {
        this.index = index;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabChangedEvent)) {
            return false;
        }
        TabChangedEvent that = (TabChangedEvent) other;
        return this.index == that.index;
    }

    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    public final String toString() {
        return strings.StringBuilderFactory.concat(this.index, "TabChanged(index=", ")");
    }
}
