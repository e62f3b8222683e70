/*
 * Moves chat threads and messages between the remote chat database and domain models.
 * getLatestMessage and observeThreads both find a room's pair user in the same way: the first
 * participant whose id differs from the current user. They look that user up through
 * ChatUsersRepository, and a room whose pair user can't be found gives no thread. sendMessage
 * writes the room summary before the message itself, and both writes run on the IO dispatcher.
 */
package app.favourites.work

import app.chat.ThreadInitiator
import app.chat.fetchChatRoom
import app.chat.observeUnread
import app.chat.saveMessage
import app.chat.updateChatRoom
import app.chat.model.MessageDomainModel
import app.chat.model.ThreadDomainModel
import app.chat.model.MessageType
import app.ui.BackHandlerSupport
import app.ui.toMessageDataModel
import app.ui.toThreadDataModel
import app.ui.toUserThreadModel
import chat.model.MessageDataModel
import chat.model.ThreadDataModel
import com.google.firebase.database.DataSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import java.util.Calendar

class MessagesRepository(
    val messagesRemoteDataSource: ThreadInitiator,
    val chatUsersRepository: ChatUsersRepository
) {

    /** Messages being sent from this device, shown until the send ends. */
    val messagesState =
        MutableStateFlow(
            emptyList<MessageDomainModel>()
        )

    // The pair user is looked up even when no chat room was returned.
    suspend fun getLatestMessage(
        userId: String,
        currentUserId: Long
    ) = withContext(Dispatchers.IO) {
        // Only the fetch runs on IO; the pairing and lookup below run back in the caller's
        // context.
        fetchChatRoom(messagesRemoteDataSource, userId)
    }.let { model ->
        val pairIdentifier =
            model?.participants?.firstOrNull { id -> (id as? Number)?.toLong() != currentUserId }
        val pairUser =
            chatUsersRepository.getChatUserInfo((pairIdentifier as? Number)?.toLong())
        // A room with no resolvable pair user, or no room at all, both give null.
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
        // The room preview shows the text of a text message and a fixed label for any other type.
        val lastMessage =
            if (messageDomainModel.type == MessageType.TEXT) {
                messageDomainModel.messageContent
            } else {
                "Sent an image"
            }
        val threadDomainModel =
            ThreadDomainModel(
                id = chatThreadModel.id,
                lastMessage = lastMessage ?: "",
                lastMessageTime = (Calendar.getInstance().timeInMillis / 1000L),
                unSeen = true,
                pairUser = chatThreadModel.pairUser
            ).toThreadDataModel(currentUserId)

        // The room summary is written before the message is saved. If saveMessage throws, the
        // updated summary stays.
        withContext(Dispatchers.IO) {
            updateChatRoom(
                messagesRemoteDataSource, threadDomainModel
            )
        }
        // The type is stored as its lowercased enum name, so TEXT becomes "text". Null content
        // becomes an empty string.
        val messageDataModel =
            MessageDataModel(
                id = messageDomainModel.id,
                senderId = messageDomainModel.senderId,
                time = messageDomainModel.messageTime,
                content = messageDomainModel.messageContent ?: "",
                type = messageDomainModel.type.name.lowercase()
            )

        withContext(Dispatchers.IO) {
            saveMessage(
                messagesRemoteDataSource, threadDomainModel, messageDataModel
            )
        }
    }

    /** The room's messages in [update], oldest first, as [currentUserId] sees them. */
    fun loadMessages(update: DataSnapshot, chatroomId: String, currentUserId: Long): Flow<List<MessageDomainModel>> = flowOf(
        update.children.mapNotNull { (it.value as? HashMap<*, *>)?.toMessageDataModel() }
            .sortedBy { it.time }
            .map { BackHandlerSupport.toChatMessage(it, currentUserId) }
    )

    /**
     * The threads [currentUserId] takes part in, each with its pair user, newest message first; a
     * new list on every change of the threads node. No threads, or a failed read, is a failure.
     */
    fun observeThreads(currentUserId: Long): Flow<Result<List<ThreadDomainModel>>> =
        callbackFlow<Result<List<ThreadDataModel>>> { observeUnread(this, messagesRemoteDataSource, currentUserId) }
            .map { result ->
                result.map { rooms ->
                    rooms.mapNotNull { room ->
                        val pairIdentifier = room.participants?.firstOrNull { id -> (id as? Number)?.toLong() != currentUserId }
                        // A pair id that is missing or not a Number reaches the lookup as null.
                        // Rooms whose lookup returns null are dropped before sorting.
                        chatUsersRepository.getChatUserInfo((pairIdentifier as? Number)?.toLong())
                            ?.let { pairUser -> room.toUserThreadModel(pairUser, currentUserId) }
                    }.sortedByDescending { it.lastMessageTime }
                }
            }
}
