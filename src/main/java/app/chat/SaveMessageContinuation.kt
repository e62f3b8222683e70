/*
 * Writes one message under its room and message ids in the messages reference, using snake_case
 * keys, and suspends until the write task completes.
 */
package app.chat

import chat.model.MessageDataModel
import chat.model.ThreadDataModel
import kotlinx.coroutines.tasks.await

import java.util.HashMap

// 1. Create HashMap for Message
suspend fun saveMessage(
    repository: ThreadInitiator,
    chatRoom: ThreadDataModel,
    message: MessageDataModel
) {
    val messageRef = repository.messagesReference
        .child(chatRoom.id)
        .child(message.id)

    val messageData = HashMap<String, Any?>()
    messageData["id"] = message.id
    messageData["sender_id"] = message.senderId
    messageData["time"] = message.time
    messageData["content"] = message.content
    messageData["type"] = message.type

    // updateChildren touches only the listed keys. A null value, such as a null content, deletes
    // that key.
    messageRef.updateChildren(messageData).await()
}
