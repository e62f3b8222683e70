package app.chat.state

/**
 * Being a data class, two clicks on the same thread id compare equal.
 */
data class OnThreadItemClicked(val threadId: String) : BaseCallback()
