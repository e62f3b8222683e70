package chat

import chattypes.Category
import chattypes.Kind
import chattypes.MessageType
import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationContentRequest
import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationDataRequest
import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationRequestModel
import chat.action.ClearEvent
import java.util.Calendar
import messagemappers.toSummary
import threadmappers.toChat
import app.chat.items.MessageUiModel

class SendTextMessageAction(
    private val chatRepository: MessagesViewModel,
    private val message: String?,
    private val messageTime: Long
) {
    suspend operator fun invoke() {
        // Whole seconds since the epoch: 1,700,000,000,123 ms becomes 1,700,000,000.
        val currentTimeInEpoch: Long = Calendar.getInstance().timeInMillis / 1000
        val message = MessageUiModel(
            senderType = chatRepository.senderProvider.getSender(),
            messageContent = this.message,
            category = Category.MY_SELF,
            kind = Kind.SENT,
            messageType = MessageType.TEXT,
            time = currentTimeInEpoch,
            conversationId = chatRepository.getSelectedConversation()?.id,
        )
        // Adding the pending item is inside the try, so a failure there still reaches the finally
        // removal.
        try {
            chatRepository.addConversationItem(message.toSummary())
            chatRepository.dispatchEvent(ClearEvent)
            // Without UI state nothing is sent. The pending item is still removed.
            val conversation = chatRepository.getUiState() ?: return
            chatRepository.sendTextMessage(
                conversation = conversation.toChat(),
                chatMessage = message.toSummary(),
                conversationId = messageTime
            )
            // The notification body is the raw text. A null message becomes an empty string.
            val body = this.message
            // One notification per device of the pair user. A failure stops the remaining devices.
            chatRepository.getUiState()?.pairUser?.devices?.values?.toList()
                ?.forEach {
                    val conversationId = chatRepository.getUiState()?.threadId
                    val title = chatRepository.getSelectedConversation()?.userName.orEmpty()
                    chatRepository.sendNotification(
                        NotificationRequestModel(
                            NotificationContentRequest(title, body.orEmpty()),
                            NotificationDataRequest(conversationId, "open_chat"),
                            it.orEmpty()
                        )
                    )
                }
        } catch (e: Exception) {
            // Failures are ignored; the pending item is still removed below.
        } finally {
            chatRepository.removeConversationItem(message.toSummary())
        }
    }
}
