/*
 * Builds the open thread's message pipeline. Messages observed through chatRouter for this
 * conversation and timestamp are joined with the repository's messagesState, mapped to UI models
 * by ChatLoadCollector, and then grouped by date.
 */
package chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Loads the messages of the open thread and hands them to the date grouping. */
@OptIn(ExperimentalCoroutinesApi::class)
class ThreadLoader(
    val room: MessagesViewModel,
    val timestamp: Long
) {

    suspend fun load(scope: CoroutineScope) {
        val useCase = room.chatRouter
        val threadId = room.conversationId
        val repository = useCase.repository
        val updates = useCase.observeMessages(threadId, timestamp)
        // combine re-emits whenever either flow emits, so the list is rebuilt from both latest
        // lists. Observed items always come before repository items.
        val combined = combine(
            updates,
            repository.messagesState
        ) { sent, pending -> sent + pending }.flowOn(Dispatchers.IO)
        val results = combined
        flow<Any?> { ChatLoadCollector(results, room).collect(this) }
            .flowOn(Dispatchers.IO)
            .collect(ChatDateGrouper(room, 0))
    }
}
