package app.chat

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose


internal suspend fun observeUnread(
    collector: ProducerScope<*>,
    repository: ThreadInitiator,
    currentUserId: Long
) {
    val ref = repository.threadsReference
    val listener = QueryListener(currentUserId, collector)
    // The listener covers the whole threads node, so every change re-filters all rooms.
    ref.addValueEventListener(listener)

    // Keeps the flow open until it is closed, then runs the cleanup block
    collector.awaitClose { ref.removeEventListener(listener) }
}
