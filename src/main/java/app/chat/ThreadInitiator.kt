/*
 * Starts a chat with one receiver through the messages API and returns its thread id, or an empty
 * string when the response has none.
 */
package app.chat

import app.messages.api.MessagesApi
import com.google.firebase.database.DatabaseReference

class ThreadInitiator(
    val messagesReference: DatabaseReference,
    val threadsReference: DatabaseReference,
    val service: MessagesApi
) {

    suspend operator fun invoke(receiverId: Int): String {
        val response = service.initiateChat(receiverId)
        return response.threadId.orEmpty()
    }
}
