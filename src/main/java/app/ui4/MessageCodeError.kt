package app.ui4

import android.content.Context
import app.ui.PlaceholderState

data class MessageCodeError(
    val message: StringWrapper,
    val placeholder: PlaceholderState? = null
) : ErrorMessages() {
    /** The placeholder, under the name the home's ResultHandler reads it by. */
    val code: PlaceholderState? get() = placeholder

    /**
     * Only the message is resolved; the placeholder is not consulted.
     */
    fun asString(context: Context): String {
        return message.asString(context)
    }
}
