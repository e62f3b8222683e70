package chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import chat.model.ThreadDataModel
import threadmappers.toChat

class FetchConversationAction(
    private val chatRepository: MessagesViewModel,
    private val conversationId: Long
) {
    suspend operator fun invoke() {
        chatRepository.getUiState()?.let { conversation ->
            val chat = conversation.toChat()
            val dataSource = chatRepository.updateConversation.repository.dataSource
            // Only the thread id is set. Every other field is null or empty.
            val threadData = ThreadDataModel(chat.threadId, null, emptyList(), null, null)
            // The write runs on the IO dispatcher, not the caller's.
            withContext(Dispatchers.IO) {
                dataSource.updateThread(threadData)
            }
        }
    }
}
