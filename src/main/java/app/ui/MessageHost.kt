package app.ui

import androidx.compose.runtime.mutableStateOf
import app.message.MessageStyle

/**
 * The message an activity shows over its content: whether it is showing, its text and its style.
 */
class MessageHost {
    val visible = mutableStateOf(false)
    val message = mutableStateOf("")
    val style = mutableStateOf<MessageStyle?>(null)

    fun show(message: String, style: MessageStyle) {
        this.message.value = message
        this.style.value = style
        visible.value = true
    }

    fun hide() {
        visible.value = false
    }
}
