package app.home2

import app.mvi.NavigationMarker

/**
 * An event the user home screen sends its view model.
 */
abstract class UiEvent : NavigationMarker
