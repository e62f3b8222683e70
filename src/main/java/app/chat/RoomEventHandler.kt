/*
 * Routes one callback value into the messages view model, and type chooses how that value is read.
 * An error is mapped to an error state and added to uiState. A ThreadNotFoundException also closes
 * the chat. Every other type wraps the value in a screen action and passes it to handleEvent.
 */
package chat

import app.chat.items.MessageLayout
import app.ui.addNonNullItem
import chat.action.CloseChat
import chat.action.OnImageClicked
import chat.action.RequestUpdateActionsViewMode
import chat.action.SendMessage
import app.errors.ErrorMapper
import app.error.ThreadNotFoundException

class RoomEventHandler(
    val room: MessagesViewModel,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Type 0 expects a Throwable, 1 a message string, 2 a MessageLayout, 3 and any other
        // type an image string. A wrong type throws ClassCastException.
        when (type) {
            0 -> {
                val throwable = p1 as Throwable
                val error = ErrorMapper.toErrorState(throwable, false)
                room.uiState.addNonNullItem(error)
                // Only this exception closes the screen. Other errors only add their error state.
                if (throwable is ThreadNotFoundException) {
                    room.updateState(CloseChat)
                }
            }
            1 -> room.handleEvent(SendMessage(p1 as String))
            2 -> room.handleEvent(RequestUpdateActionsViewMode(p1 as MessageLayout))
            3 -> room.handleEvent(OnImageClicked(p1 as String))
            else -> room.handleEvent(OnImageClicked(p1 as String))
        }
    }
}
