/*
 * Session request to open a chat by id; equal exactly when chat ids match. It is separate from
 * app.ui.action.OpenChat, which is a UserRequest keyed by thread id.
 */
package app.ui.event

class OpenChat(val chatId: String) : SessionRequest() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenChat) return false

        if (chatId != other.chatId) return false

        return true
    }

    override fun hashCode(): Int {
        return chatId.hashCode()
    }

    override fun toString(): String {
        return "OpenChat(chatId=$chatId)"
    }
}
