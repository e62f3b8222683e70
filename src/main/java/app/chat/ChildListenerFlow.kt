/*
 * Turns live changes to one chat room's messages node into values for a coroutine producer. Each
 * data change is offered to the channel, and a database cancellation closes the channel with that
 * error. The listener is removed once the producer closes.
 */
package app.chat

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun childListenerFlow(
    scope: ProducerScope<DataSnapshot>,
    repository: ThreadInitiator,
    chatRoomId: String
) {
    val ref = repository.messagesReference.child(chatRoomId)
    val listener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // trySend does not suspend inside the callback, and its result is ignored, so a
            // snapshot the channel cannot take is not delivered.
            scope.trySend(snapshot)
        }

        override fun onCancelled(error: DatabaseError) {
            scope.close(error.toException())
        }
    }
    // Registration must come before awaitClose, because awaitClose suspends until the channel
    // closes.
    ref.addValueEventListener(listener)

    // Keeps the flow open until it is closed, then runs the cleanup block
    scope.awaitClose { ref.removeEventListener(listener) }
}
