/*
 * Chat list header row, keyed by its given id, always of the header view type.
 */
package app.chat.items

data class ChatHeaderItem(
    val content: String,
    val id: Int,
): MeetingScreenState {

    override fun getUniqueId(): Int = id

    override fun getMessageType(): MessageType {
        return MessageType.TYPE_HEADER
    }
}
