package app.agenda.contract

import app.mvi.NavigationMarker

/** The static info screen's events: setup done, and a refresh. */
object SetupEvent : NavigationMarker

object RefreshEvent : NavigationMarker
