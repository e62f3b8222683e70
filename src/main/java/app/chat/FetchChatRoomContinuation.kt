/*
 * Reads a chat room's thread node once and maps it to a ThreadDataModel, returning null when the
 * node is absent or its value is not a map.
 */
package app.chat

import chat.model.ThreadDataModel
import app.ui.toThreadDataModel

import java.util.HashMap
import kotlinx.coroutines.tasks.await

suspend fun fetchChatRoom(
    repository: ThreadInitiator,
    chatRoomId: String
): ThreadDataModel? {
    val ref = repository.threadsReference.child(chatRoomId)
    // Reads the current value once
    val snapshot = ref.get().await()
    val map = snapshot.value as? HashMap<*, *>
    return map?.toThreadDataModel()
}
