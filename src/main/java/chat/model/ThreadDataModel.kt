/*
 * Chat thread record; participant and unseen lists are untyped and nullable.
 */
package chat.model

data class ThreadDataModel(
    val id: String,
    val participants: List<*>?,
    val unSeen: List<*>?,
    val lastMessage: String?,
    val lastMessageTime: Long?
)
