package app.ui.action

/** Opens the profile of the user [id]; a null id opens nothing. */
data class SelectedCountEvent(val id: Int?) : UserActionEvent()

/** Leaves the screen. */
object BackEvent : UserActionEvent()

/** Retries after a failure. */
object RetryEvent : UserActionEvent()
