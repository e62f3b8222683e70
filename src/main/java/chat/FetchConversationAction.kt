/*
 * Converts the current conversation UI state to a chat record and, on the IO dispatcher, passes
 * its id in an otherwise empty ThreadDataModel to updateChatRoom along with the messages remote
 * data source; a null UI state makes the call a no-op.
 */
package chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import chat.model.ThreadDataModel
import app.chat.updateChatRoom
import app.ui2.toRecord as toChat

class FetchConversationAction(
    private val chatRepository: MessagesViewModel,
    private val conversationId: Long
) {
    suspend operator fun invoke() {
        MessagesViewModel.getUiState(chatRepository)?.let { conversation ->
            val chat = conversation.toChat()
            val dataSource = chatRepository.chatActions.repository.messagesRemoteDataSource
            val threadData = ThreadDataModel(chat.id, null, emptyList<Any?>(), null, null)
            withContext(Dispatchers.IO) {
                updateChatRoom(dataSource, threadData)
            }
        }
    }
}
