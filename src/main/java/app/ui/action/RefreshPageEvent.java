/*
 * Action event that carries a page number and is compared and hashed by that number alone. Two
 * refreshes of the same page are therefore equal.
 */
package app.ui.action;

public final class RefreshPageEvent extends UserActionEvent {
    public final int page;

    public RefreshPageEvent(int page) {
        this.page = page;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshPageEvent)) {
            return false;
        }
        RefreshPageEvent that = (RefreshPageEvent) other;
        return this.page == that.page;
    }

    public final int hashCode() {
        return Integer.hashCode(this.page);
    }

    public final String toString() {
        // The text is built by app.text.StringBuilderFactory, not by the strings helper that the
        // agenda events use.
        return app.text.StringBuilderFactory.format(this.page, "RefreshScreen(page=", ")");
    }
}
