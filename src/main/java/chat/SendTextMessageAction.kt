/*
 * Sends a text message. A local TEXT item is added and the input is cleared. The message then goes
 * to the repository for the current conversation, and a push notification carrying the text is
 * sent to each of the paired user's devices. Unlike the image path, every step runs inside the
 * try, so the pending item is removed even if adding it fails.
 */
package chat

import app.chat.model.Category
import app.chat.model.Kind
import app.chat.model.MessageType
import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationContentRequest
import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationDataRequest
import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationRequestModel
import chat.action.ClearEvent
import java.util.Calendar
import messagemappers.toSummary
import app.ui2.toRecord
import app.chat.items.MessageUiModel

class SendTextMessageAction(
    private val chatRepository: MessagesViewModel,
    private val message: String?,
    private val messageTime: Long
) {
    suspend operator fun invoke() {
        val currentTimeInEpoch: Long = Calendar.getInstance().timeInMillis / 1000
        val message = MessageUiModel(
            id = chatRepository.chatRouter.generateId(),
            messageContent = this.message,
            party = Category.MY_SELF,
            state = Kind.SENT,
            type = MessageType.TEXT,
            messageTime = currentTimeInEpoch,
            senderId = chatRepository.getSelectedConversation()?.id?.toLong(),
        )
        try {
            chatRepository.chatRepository.addItem(message.toSummary())
            chatRepository.updateState(ClearEvent)
            // A null UI state ends the send here; finally still removes the pending item.
            val conversation = MessagesViewModel.getUiState(chatRepository) ?: return
            chatRepository.chatActions.repository.sendMessage(
                chatThreadModel = conversation.toRecord(),
                messageDomainModel = message.toSummary(),
                currentUserId = messageTime
            )
            // A null message becomes an empty notification body through orEmpty below.
            val body = this.message
            // The UI state and the selected conversation are read again for each device, so the id
            // and title reflect the state at that iteration.
            MessagesViewModel.getUiState(chatRepository)?.pairUser?.devices?.values?.toList()
                ?.forEach {
                    val conversationId = MessagesViewModel.getUiState(chatRepository)?.id
                    val title = chatRepository.getSelectedConversation()?.name.orEmpty()
                    chatRepository.chatPreferences.sendNotification(
                        NotificationRequestModel(
                            NotificationContentRequest(title, body.orEmpty()),
                            NotificationDataRequest(conversationId, "open_chat"),
                            it.orEmpty()
                        )
                    )
                }
        } catch (e: Exception) {
            // Failures reach the caller; the pending item is still removed below.
            throw e
        } finally {
            chatRepository.chatSettings.removeItem(message.toSummary())
        }
    }
}
