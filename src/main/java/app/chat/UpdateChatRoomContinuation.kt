/*
 * Updates a chat room's thread node with its id plus whichever room fields are non-null, and
 * suspends until the write finishes.
 */
package app.chat

import chat.model.ThreadDataModel

import kotlinx.coroutines.tasks.await

import java.util.HashMap

// 2. Create HashMap for ChatRoom
suspend fun updateChatRoom(
    repository: ThreadInitiator,
    chatRoom: ThreadDataModel
) {
    val chatRef = repository.threadsReference.child(chatRoom.id)

    val chatRoomUpdates = HashMap<String, Any>()
    chatRoomUpdates["id"] = chatRoom.id
    // Null fields are left out of the map rather than written, so their stored values stay as they
    // were instead of being deleted.
    chatRoom.unSeen?.let { chatRoomUpdates["un_seen"] = it }
    chatRoom.lastMessage?.let { chatRoomUpdates["last_message"] = it }
    chatRoom.lastMessageTime?.let { chatRoomUpdates["last_message_time"] = it }
    chatRoom.participants?.let { chatRoomUpdates["participants"] = it }

    chatRef.updateChildren(chatRoomUpdates).await()
}
