package ui.events

import app.mvi.NavigationMarker

/** An event the event-not-registered screen sends to its view model. */
abstract class StyleBase : NavigationMarker
