package chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import remote.RoomUpdatesProducer
import repository.MessagesCombiner
import repository.MessagesSinceMapper
import results.ResultEmitter

/** Loads the messages of the open thread and hands them to the date grouping. */
@OptIn(ExperimentalCoroutinesApi::class)
class ThreadLoader(
    val room: MessagesViewModel,
    val timestamp: Long
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun load(scope: CoroutineScope) {
        val useCase = room.messagesUseCase
        val threadId = room.roomId
        val repository = useCase.repository
        val dataSource = repository.remoteDataSource
        // flatMapLatest cancels the previous inner flow on each new update, so only the newest
        // update's messages are emitted.
        val updates = channelFlow(
            RoomUpdatesProducer(dataSource, threadId, null) as suspend ProducerScope<Any?>.() -> Unit
        ).flatMapLatest(MessagesSinceMapper(timestamp, null) as suspend (Any?) -> Flow<Any?>)
        // Emits only after both updates and localState have emitted once, then on every new value
        // of either.
        val combined = combine(
            updates,
            repository.localState,
            MessagesCombiner(3, 0, null) as suspend (Any?, Any?) -> Any?
        ).flowOn(Dispatchers.IO)
        val results = flow(ResultEmitter(combined, null) as suspend FlowCollector<Any?>.() -> Unit)
        // The producing side runs on IO; ChatDateGrouper collects in the caller's context.
        flow<Any?> { ChatLoadCollector(results, room).collect(this) }
            .flowOn(Dispatchers.IO)
            .collect(ChatDateGrouper(room, 0))
    }
}
