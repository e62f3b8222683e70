/*
 * User request to open a chat by thread id; two requests are equal, and hash alike, exactly when
 * their thread ids match.
 */
package app.ui.action

class OpenChat(val threadId: String) : UserRequest() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenChat) return false

        if (threadId != other.threadId) return false

        return true
    }

    override fun hashCode(): Int {
        return threadId.hashCode()
    }

    override fun toString(): String {
        return "OpenChat(threadId=$threadId)"
    }
}
