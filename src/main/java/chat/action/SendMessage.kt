/*
 * Chat action carrying the text content of a message to send.
 */
package chat.action

data class SendMessage(
    val content: String
) : ChatAction()
