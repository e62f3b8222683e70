package app.favourites.work

import app.chat.ThreadInitiator
import app.chat.model.MessageDomainModel
import app.chat.model.ThreadDomainModel
import app.chat.type.MessageType
import app.ui.toThreadDataModel
import app.ui.toUserThreadModel
import chat.model.MessageDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.Calendar

class MessagesRepository(
    private val messagesRemoteDataSource: ThreadInitiator,
    private val chatUsersRepository: ChatUsersRepository
) {

    private val _messageState =
        MutableStateFlow(
            emptyList<MessageDomainModel>()
        )

    // The pair user is looked up even when no chat room was returned.
    suspend fun getLatestMessage(
        userId: String,
        currentUserId: Long
    ) = withContext(Dispatchers.IO) {
        // Only the fetch runs on the IO dispatcher. The room may be null; the rest of the block
        // then runs on the caller's context.
        messagesRemoteDataSource.fetchChatRoom(userId)
    }.let { model ->
        val pairIdentifier =
            model?.participants?.firstOrNull { id -> id != currentUserId }
        val pairUser =
            chatUsersRepository.getChatUserInfo(pairIdentifier)
        // Null unless both the room and the pair user were found.
        if (pairUser != null && model != null) {
            model.toUserThreadModel(
                pairUser,
                currentUserId
            )
        } else {
            null
        }
    }

    suspend fun sendMessage(
        chatThreadModel: ThreadDomainModel,
        messageDomainModel: MessageDomainModel,
        currentUserId: Long
    ) {
        // Non-text messages get a fixed summary. Text with null content becomes "" in the thread
        // below.
        val lastMessage =
            if (messageDomainModel.type == MessageType.TEXT) {
                messageDomainModel.messageContent
            } else {
                "Sent an image"
            }
        val threadDomainModel =
            ThreadDomainModel(
                id = chatThreadModel.id,
                lastMessageContent = lastMessage ?: "",
                lastMessageTime = (Calendar.getInstance().timeInMillis / 1000L),
                hasNewMessage = true,
                pairUser = chatThreadModel.pairUser
            ).toThreadDataModel(currentUserId)

        // The thread summary is written before the message is saved. The same thread data model is
        // passed to saveMessage.
        withContext(Dispatchers.IO) {
            messagesRemoteDataSource.updateChatRoom(
                threadDomainModel
            )
        }
        val messageDataModel =
            MessageDataModel(
                id = messageDomainModel.id,
                senderId = messageDomainModel.senderId,
                messageTime = messageDomainModel.messageTime,
                messageContent = messageDomainModel.messageContent ?: "",
                type = messageDomainModel.type.name.lowercase()
            )

        withContext(Dispatchers.IO) {
            messagesRemoteDataSource.saveMessage(
                threadDataModel = threadDomainModel,
                messageDataModel = messageDataModel
            )
        }
    }
}
