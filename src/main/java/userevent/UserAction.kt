package userevent

import app.mvi.BaseMviState
import app.mvi.NavigationMarker

/** What the recommendations screen sends its view model. */
abstract class UserAction : NavigationMarker

/** A one-shot navigation update of the recommendations screen. */
abstract class NavigationEvent : BaseMviState
