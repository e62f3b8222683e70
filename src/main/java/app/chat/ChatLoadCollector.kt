package chat

import kotlinx.coroutines.flow.Flow
import app.chat.model.MessageDomainModel
import app.ui.toUiModel
import kotlinx.coroutines.flow.FlowCollector

class ChatLoadCollector(
    val source: Flow<List<MessageDomainModel>>,
    val room: MessagesViewModel
) {

    /**
     * Every upstream list is mapped to the screen's message models before reaching collector.
     */
    suspend fun collect(collector: FlowCollector<Any?>) {
        // collect from the upstream flow
        source.collect { messages -> collector.emit(messages.map { it.toUiModel() }) }
    }
}
