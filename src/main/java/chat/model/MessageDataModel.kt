/*
 * Immutable record of one chat message: id, sender, time, content, type.
 */
package chat.model

data class MessageDataModel(
    val id: String,
    val senderId: Long,
    val time: Long,
    val content: String,
    val type: String,
)
