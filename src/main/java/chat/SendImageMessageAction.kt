/*
 * Sends an image message optimistically. A local IMAGE item with empty content is added and the
 * input is cleared. The image is then uploaded through awsFileUseCase, and the returned URL
 * becomes the content of the message sent to the repository. Each device of the paired user then
 * gets a push notification whose body depends on that user's locale. Upload, send and notification
 * failures become an error state in uiState rather than propagating.
 */
package chat

import android.net.Uri
import app.chat.model.Category
import app.chat.model.Kind
import app.chat.model.MessageType
import com.amazonaws.regions.Regions
import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationContentRequest
import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationDataRequest
import com.selderia.techne_summit.modules.notification.data.retrofit.request.NotificationRequestModel
import app.errors.ErrorMapper
import chat.action.ClearEvent
import java.util.Calendar
import app.locale.Language
import messagemappers.toSummary
import app.ui.addNonNullItem
import app.ui2.toRecord
import app.chat.items.MessageUiModel
import app.upload.MessagesHolder

class SendImageMessageAction(
    private val chatRepository: MessagesViewModel,
    private val messageTime: Long,
    private val imageUri: Uri
) {
    suspend operator fun invoke() {
        // Integer division truncates to whole epoch seconds, e.g. 5,999 ms gives 5.
        val currentTimeInEpoch: Long = Calendar.getInstance().timeInMillis / 1000
        val message = MessageUiModel(
            id = chatRepository.chatRouter.generateId(),
            messageContent = "",
            party = Category.MY_SELF,
            state = Kind.SENT,
            type = MessageType.IMAGE,
            messageTime = currentTimeInEpoch,
            senderId = messageTime,
        )
        // This runs before the try, so a failure here or in updateState propagates and skips the
        // removal in finally.
        chatRepository.chatRepository.addItem(message.toSummary())
        chatRepository.updateState(ClearEvent)
        try {
            val imageUrl: String = chatRepository.awsFileUseCase.fetchIdentityId(
                "example-uploads",
                imageUri,
                MessagesHolder.MESSAGES.value,
                Regions.US_EAST_1
            )
            // Returning here when the UI state is null still runs finally, so the pending item is
            // removed without any send.
            val conversation = MessagesViewModel.getUiState(chatRepository) ?: return
            chatRepository.chatActions.repository.sendMessage(
                chatThreadModel = conversation.toRecord(),
                messageDomainModel = MessageUiModel.withMessageContent(message, imageUrl).toSummary(),
                currentUserId = messageTime
            )
            // One notification is sent per device value; a null pairUser, a null devices map or an
            // empty map sends none, and a null device value becomes an empty string.
            MessagesViewModel.getUiState(chatRepository)?.pairUser?.devices?.values?.toList()
                ?.forEach {
                    val conversationId = MessagesViewModel.getUiState(chatRepository)?.id
                    val title = chatRepository.getSelectedConversation()?.name.orEmpty()
                    val body = if (MessagesViewModel.getUiState(chatRepository)?.pairUser?.locale == Language.ARABIC.code) {
                        "تم إرسال صورة 📸"
                    } else {
                        "Sent an image 📸"
                    }
                    chatRepository.chatPreferences.sendNotification(
                        NotificationRequestModel(
                            NotificationContentRequest(title, body),
                            NotificationDataRequest(conversationId, "open_chat"),
                            it.orEmpty()
                        )
                    )
                }
        } catch (e: Exception) {
            chatRepository.uiState.addNonNullItem(ErrorMapper.toErrorState(e, false))
        } finally {
            // The pending item is removed whatever the outcome of the send.
            chatRepository.chatSettings.removeItem(message.toSummary())
        }
    }
}
