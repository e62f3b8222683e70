/*
 * Listens to the whole threads node and sends a Result on every change. When the node has no
 * children, it sends a failure with ThreadNotFoundException. On cancellation, it sends a failure
 * with the database error. Otherwise, it sends a success holding the rooms the current user takes
 * part in.
 */
package app.chat

import chat.model.ThreadDataModel
import app.error.ThreadNotFoundException
import app.ui.toThreadDataModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

import java.util.ArrayList
import java.util.HashMap

class QueryListener(
    private val currentUserId: Long,
    private val scope: ProducerScope<*>
) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val node = snapshot.children
        if (node.none()) {
            // The scope has a star-projected type, so it is cast to SendChannel<Any?> before
            // sending.
            @Suppress("UNCHECKED_CAST")
            (scope as SendChannel<Any?>).trySend(Result.failure<List<ThreadDataModel>>(ThreadNotFoundException.INSTANCE))
            return
        }
        val chatRooms = ArrayList<ThreadDataModel>()
        for (child in node) {
            val map = child.value as? HashMap<*, *>
            if (map != null) {
                @Suppress("UNCHECKED_CAST")
                val participants = map["participants"] as? List<Any?> ?: emptyList()
                var chatRoom: ThreadDataModel? = null
                if (participants.contains(currentUserId)) {
                    chatRoom = map.toThreadDataModel()
                }
                // Rooms with a null or empty lastMessage are dropped. For example, three matching
                // children that all lack a last message still yield Result.success with an empty
                // list.
                if (chatRoom != null && !chatRoom.lastMessage.isNullOrEmpty()) {
                    chatRooms.add(chatRoom)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (scope as SendChannel<Any?>).trySend(Result.success(chatRooms))
    }

    /**
     * Cancellation sends a failure value but does not close the channel.
     */
    override fun onCancelled(error: DatabaseError) {
        @Suppress("UNCHECKED_CAST")
        (scope as SendChannel<Any?>).trySend(Result.failure<List<ThreadDataModel>>(error.toException()))
    }
}
