/*
 * Action event that carries the id of the user a message is for. It is compared and hashed by that
 * id alone.
 */
package app.ui.action;

public final class SendMessageEvent extends UserActionEvent {
    public final int userId;

    public SendMessageEvent(int userId) {
        this.userId = userId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendMessageEvent)) {
            return false;
        }
        // Only the id counts, so two SendMessageEvent values for the same user are equal even when
        // created separately.
        SendMessageEvent that = (SendMessageEvent) other;
        return this.userId == that.userId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.userId);
    }

    public final String toString() {
        return app.text.StringBuilderFactory.format(this.userId, "SendMessage(userId=", ")");
    }
}
