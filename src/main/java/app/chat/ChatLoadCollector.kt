package chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lambdas.ForwardingCollector

class ChatLoadCollector(
    val source: Flow<Any?>,
    val room: MessagesViewModel
) {

    /**
     * Every upstream value passes through ForwardingCollector with the room before reaching
     * collector.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {
        // collect from the upstream flow
        source.collect(ForwardingCollector(3, collector, room))
    }
}
