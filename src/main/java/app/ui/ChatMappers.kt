package app.ui

import app.chat.items.MessageUiModel
import app.chat.model.MessageDomainModel
import app.chat.model.ThreadDomainModel
import app.chat.model.UserChatDomainModel
import chat.model.MessageDataModel
import chat.model.ThreadDataModel

/** A thread node of the database (id, participants, un_seen, last_message, last_message_time). */
fun HashMap<*, *>.toThreadDataModel(): ThreadDataModel = ThreadDataModel(
    id = get("id") as? String ?: "",
    participants = get("participants") as? List<*>,
    unSeen = get("un_seen") as? List<*>,
    lastMessage = get("last_message") as? String,
    lastMessageTime = (get("last_message_time") as? Number)?.toLong()
)

/** The thread as [currentUserId] sees it: unseen while the user is in its un_seen list. */
fun ThreadDataModel.toUserThreadModel(pairUser: UserChatDomainModel, currentUserId: Long): ThreadDomainModel =
    ThreadDomainModel(
        id = id,
        lastMessage = lastMessage.orEmpty(),
        lastMessageTime = lastMessageTime ?: 0L,
        unSeen = unSeen.orEmpty().any { (it as? Number)?.toLong() == currentUserId },
        pairUser = pairUser
    )

/** The thread node [currentUserId] writes: both participants, unseen for the pair user when [ThreadDomainModel.unSeen]. */
fun ThreadDomainModel.toThreadDataModel(currentUserId: Long): ThreadDataModel = ThreadDataModel(
    id = id,
    participants = listOf(currentUserId, pairUser.id),
    unSeen = if (unSeen) listOf(pairUser.id) else emptyList(),
    lastMessage = lastMessage,
    lastMessageTime = lastMessageTime
)

/** A message node of the database (id, sender_id, time, content, type). */
fun HashMap<*, *>.toMessageDataModel(): MessageDataModel = MessageDataModel(
    id = get("id") as? String ?: "",
    senderId = (get("sender_id") as? Number)?.toLong() ?: 0L,
    time = (get("time") as? Number)?.toLong() ?: 0L,
    content = get("content") as? String ?: "",
    type = get("type") as? String ?: ""
)

fun MessageDomainModel.toUiModel(): MessageUiModel = MessageUiModel(
    id = id,
    messageContent = messageContent,
    party = party,
    state = state,
    type = type,
    messageTime = messageTime,
    senderId = senderId
)
