package app.home2

/** A recommended session was clicked. */
data class SessionEvent(val sessionId: Int) : UiEvent()

/** A recommended exhibitor was clicked. */
data class ItemEvent(val exhibitorId: Int) : UiEvent()

/** "See more" of a section was clicked; the index is the section's. */
data class HistoryEvent(val index: Int) : UiEvent()

/** An investor was clicked. */
data class PageEvent(val investorId: Int) : UiEvent()

/** A speaker was clicked (ResultHandler's code 8, with the speaker's row). */
data class SettingsEvent(val speakerId: Int) : UiEvent()

/** Reload every section from its placeholders. */
object NoOpEvent : UiEvent()

/** The notifications icon was clicked. */
object ClearAllEvent : UiEvent()

/** The profile was clicked. */
object ResetEvent : UiEvent()

/** The home tutorial was finished. */
object ConnectedEvent : UiEvent()

/** The home tutorial was skipped. */
object DisconnectedEvent : UiEvent()

/** The refresh gesture; it only closes the tutorial, see the view model. */
object RefreshEvent : UiEvent()

/** Back was pressed. */
object BackEvent : UiEvent()
