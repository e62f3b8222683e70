package app.sessiondetail

import app.mvi.NavigationMarker

/** What the session details screen sends its view model. */
sealed interface SessionDetailEvent : NavigationMarker

/** Adds the session to the user's schedule or removes it. */
data object ToggleSchedule : SessionDetailEvent

/** Loads the details again (retry, pull to refresh). */
data object Reload : SessionDetailEvent

/** The screen's session; stores it and loads its details. */
data class SetSessionId(val sessionId: Int) : SessionDetailEvent

data object BackClicked : SessionDetailEvent

/** A speaker's chat: opens the conversation with speaker [id]. */
data class ItemClicked(val id: Int) : SessionDetailEvent

/** A speaker's row: opens the speaker's profile. */
data class NavigationEvent(val speakerId: Int) : SessionDetailEvent
