/*
 * Immutable message value; only messageContent may be null, and equality compares every field.
 */
package app.chat.model

data class MessageDomainModel(
    val id: String,
    val messageContent: String?,
    val party: Category,
    val state: Kind,
    val type: MessageType,
    val messageTime: Long,
    val senderId: Long
)
