package app.chat.state

/**
 * Unlike the click callback, this is a BaseListener carrying the thread id to open.
 */
data class OpenChat(val threadId: String) : BaseListener()
