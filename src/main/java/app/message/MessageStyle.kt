package app.message

/** How a message is shown. */
sealed class MessageStyle

data object ErrorStyle : MessageStyle()

data object SuccessStyle : MessageStyle()
