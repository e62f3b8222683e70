package app.ui4

import android.content.Context
import app.ui.ErrorCode

data class MessageCodeError(
    val message: StringWrapper,
    val code: ErrorCode? = null
) : ErrorMessages() {
    /**
     * Only the message is resolved; the error code is not consulted.
     */
    fun resolveMessage(context: Context): String {
        return message.resolve(context)
    }
}
