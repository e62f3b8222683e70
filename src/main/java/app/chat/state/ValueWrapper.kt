package app.chat.state

/** The search field's text, sent as is (null included): the threads are observed again for it. */
data class ValueWrapper(val value: String?) : BaseCallback()
