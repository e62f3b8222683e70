package chat

import app.functions.NoArgAction
import app.ui.SurfaceLayouts
import chat.action.OnImageClicked
import chat.action.RequestUpdateActionsViewMode
import chat.action.SendMessage
import app.errors.ErrorMapper
import app.error.ThreadNotFoundException
import models.ActionsViewMode

class RoomEventHandler(
    val room: MessagesViewModel,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Type 0 expects a Throwable, 1 a message string, 2 an ActionsViewMode, 3 and any other
        // type an image string. A wrong type throws ClassCastException.
        when (type) {
            0 -> {
                val throwable = p1 as Throwable
                val error = ErrorMapper.toErrorState(throwable, false)
                SurfaceLayouts.addNonNullItem(room.errorState, error)
                // Besides the error state, a missing thread also sets a separate effect.
                if (throwable is ThreadNotFoundException) {
                    room.setEffect(NoArgAction(19))
                }
            }
            1 -> room.dispatchEvent(SendMessage(p1 as String))
            2 -> room.dispatchEvent(RequestUpdateActionsViewMode(p1 as ActionsViewMode))
            3 -> room.dispatchEvent(OnImageClicked(p1 as String))
            else -> room.dispatchEvent(OnImageClicked(p1 as String))
        }
    }
}
