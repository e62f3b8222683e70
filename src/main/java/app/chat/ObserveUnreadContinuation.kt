package app.chat

import Q5.f
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

import app.lambda.ActionLambda

private suspend fun observeUnread(
    collector: ProducerScope<*>,
    repository: ThreadInitiator,
    currentUserId: Long
) {
    val ref = repository.threadsReference
    val listener = QueryListener(currentUserId, collector)
    // The listener covers the whole threads node, so every change re-filters all rooms.
    ref.a(listener)

    // Keeps the flow open until it is closed, then runs the cleanup block
    collector.awaitClose(ActionLambda(12, ref, listener))
}
