package app.chat.model

/**
 * Every field here is non-null, but the paired user's own fields may be null.
 */
internal data class ThreadDomainModel(
    val id: String,
    val lastMessage: String,
    val lastMessageTime: Long,
    val unSeen: Boolean,
    val pairUser: UserChatDomainModel
): MeetingTimeSlotEntry
