/*
 * Chat message row model: it maps sender party and content type to a list view type, formats the
 * send time and can be rebuilt with new text. The imported content MessageType is aliased as
 * ContentType and is separate from the list MessageType that getMessageType returns.
 */
package app.chat.items

import app.chat.model.Category
import app.chat.model.Kind
import app.chat.model.MessageType as ContentType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class MessageUiModel(
    val id: String,
    val messageContent: String? = null,
    val party: Category,
    val state: Kind,
    val type: ContentType,
    val messageTime: Long? = null,
    val senderId: Long? = null,
    val showShimmer: Boolean = false,
    val hasBubble : Boolean = true
) : MeetingScreenState {

    /**
     * The key comes from the string id's hash, so models with equal ids share a key.
     */
    override fun getUniqueId(): Int = id.hashCode()

    override fun getMessageType(): MessageType {
        // Any party or content type outside the four listed pairs falls back to TYPE_TEXT_ME.
        return when {
            this.party == Category.OTHERS && this.type == ContentType.IMAGE -> MessageType.TYPE_IMAGE_OTHER

            this.party == Category.MY_SELF && this.type == ContentType.IMAGE -> MessageType.TYPE_IMAGE_ME

            this.party == Category.OTHERS && this.type == ContentType.TEXT -> MessageType.TYPE_TEXT_OTHER

            this.party == Category.MY_SELF && this.type == ContentType.TEXT -> MessageType.TYPE_TEXT_ME

            else -> MessageType.TYPE_TEXT_ME
        }
    }

    /**
     * Renders a 12-hour time with an English AM/PM marker in the device time zone; for example,
     * 14:05 local time becomes 02:05 PM.
     */
    fun formatMessageTime(): String {
        val calendar = Calendar.getInstance()
        // messageTime is in seconds; fall back to the current time when absent
        val timeInMillis = messageTime?.times(1000) ?: System.currentTimeMillis()
        calendar.timeInMillis = timeInMillis
        val format1 = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        val formattedTime = format1.format(calendar.time)
        return formattedTime
    }

    companion object {
        /**
         * Gives the same result as copy(messageContent = ...): every other field is carried over
         * unchanged.
         */
        fun withMessageContent(model: MessageUiModel, messageContent: String?): MessageUiModel {
            return MessageUiModel(
                id = model.id,
                messageContent = messageContent,
                party = model.party,
                state = model.state,
                type = model.type,
                messageTime = model.messageTime,
                senderId = model.senderId,
                showShimmer = model.showShimmer,
                hasBubble = model.hasBubble
            )
        }
    }
}
