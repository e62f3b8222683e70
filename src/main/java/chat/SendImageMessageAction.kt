package chat

import android.net.Uri
import chattypes.Category
import chattypes.Kind
import chattypes.MessageType
import com.amazonaws.regions.Regions
import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationContentRequest
import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationDataRequest
import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationRequestModel
import app.errors.ErrorMapper
import chat.action.ClearEvent
import extensions.sendEvent
import java.util.Calendar
import app.locale.Language
import messagemappers.toSummary
import threadmappers.toChat
import app.chat.items.MessageUiModel
import app.upload.MessagesHolder

class SendImageMessageAction(
    private val chatRepository: MessagesViewModel,
    private val messageTime: Long,
    private val imageUri: Uri
) {
    suspend operator fun invoke() {
        // Whole seconds since the epoch: 1,700,000,000,123 ms becomes 1,700,000,000.
        val currentTimeInEpoch: Long = Calendar.getInstance().timeInMillis / 1000
        val message = MessageUiModel(
            senderType = chatRepository.senderProvider.getSender(),
            messageContent = "",
            category = Category.MY_SELF,
            kind = Kind.SENT,
            messageType = MessageType.IMAGE,
            time = currentTimeInEpoch,
            conversationId = messageTime,
        )
        // The pending item is added before the upload starts, so it shows while the upload runs.
        // The finally block removes it again.
        chatRepository.addConversationItem(message.toSummary())
        chatRepository.dispatchEvent(ClearEvent)
        try {
            // If the upload throws, nothing is sent and no notification goes out. The catch block
            // reports the error instead.
            val imageUrl: String = chatRepository.fileUploader.upload(
                "example-uploads",
                imageUri,
                MessagesHolder.MESSAGES.value,
                Regions.US_EAST_1
            )
            // Without UI state nothing is sent, but the finally block still removes the pending
            // item.
            val conversation = chatRepository.getUiState() ?: return
            // The sent copy carries the uploaded URL. The pending item keeps empty content.
            chatRepository.sendTextMessage(
                conversation = conversation.toChat(),
                chatMessage = message.withMessageContent(imageUrl = imageUrl).toSummary(),
                conversationId = messageTime
            )
            // One notification per device of the pair user. Null anywhere in the chain means none
            // are sent.
            chatRepository.getUiState()?.pairUser?.devices?.values?.toList()
                ?.forEach {
                    val conversationId = chatRepository.getUiState()?.threadId
                    val title = chatRepository.getSelectedConversation()?.userName.orEmpty()
                    // Only the Arabic locale code gets the Arabic body. Any other locale, or null,
                    // gets English.
                    val body = if (chatRepository.getUiState()?.pairUser?.locale == Language.ARABIC.code) {
                        "تم إرسال صورة 📸"
                    } else {
                        "Sent an image 📸"
                    }
                    chatRepository.sendNotification(
                        NotificationRequestModel(
                            NotificationContentRequest(title, body),
                            NotificationDataRequest(conversationId, "open_chat"),
                            it.orEmpty()
                        )
                    )
                }
        } catch (e: Exception) {
            // Exceptions from the upload, the send or any notification all land here.
            chatRepository.errorEvent.sendEvent(ErrorMapper.map(e, false))
        } finally {
            // The pending item is removed whatever the outcome of the send.
            chatRepository.removeConversationItem(message.toSummary())
        }
    }
}
