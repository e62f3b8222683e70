/*
 * Handles each flow emission according to mode. With mode 0 the value is a list of message models:
 * they are grouped by formatted chat date, flattened so that each header is followed by its
 * messages, and written into the current view state's message list, after which refreshing is set
 * to false. With any other mode the value is an opened thread, and the notification for this
 * conversation is cancelled. ThreadLoader uses mode 0 as the end of its pipeline.
 */
package chat

import chat.action.ChatDetailsViewState
import dates.DateFormatType
import app.chat.items.ChatHeaderItem
import app.chat.items.MeetingScreenState
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import app.chat.items.MessageUiModel
import app.model2.OpenThread

class ChatDateGrouper(
    val room: MessagesViewModel,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // mode 0: group messages by chat date and refresh the list in the view state
                val groups = LinkedHashMap<String, MutableList<Any?>>()
                for (message in value as List<*>) {
                    val messageTime = (message as MessageUiModel).messageTime
                    // messageTime is taken as seconds and multiplied to milliseconds, so 90
                    // becomes 90000. A null time becomes 0L below, so that message falls under the
                    // formatted date of millisecond 0.
                    val millis = if (messageTime != null) messageTime * 1000 else null
                    val format = DateFormatType.CHAT_DATE
                    val dateFormat = format.simpleDateFormat
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = millis ?: 0L
                    val date = dateFormat.format(calendar.time)
                    // The LinkedHashMap keeps dates in first-seen order and puts every message
                    // with the same date into one group, even when other dates come between them.
                    groups.getOrPut(date) { ArrayList() }.add(message)
                }
                val chatList = ArrayList<MeetingScreenState>()
                groups.forEach { (date, messages) ->
                    chatList.add(ChatHeaderItem(date, date.hashCode()))
                    // Each message is cast to MeetingScreenState, and an item that isn't one
                    // throws ClassCastException.
                    messages.forEach { chatList.add(it as MeetingScreenState) }
                }
                (room.getLoadingState() as ChatDetailsViewState?)?.messages?.clear()
                (room.getLoadingState() as ChatDetailsViewState?)?.messages?.addAll(chatList)
                (room.getLoadingState() as ChatDetailsViewState?)?.isRefreshing?.value = false
            }
            else -> {
                // other mode: the opened thread is this room, so its notification is cancelled
                val thread = value as OpenThread
                if (thread.id == room.conversationId) {
                    val id = thread.id
                    // NotificationManager.cancel(tag, id) only removes the notification posted
                    // under this exact tag and hash-code id pair.
                    room.notificationManager.notificationManager.cancel(
                        "${thread.serverKey}_$id",
                        id.hashCode()
                    )
                }
            }
        }
    }
}
