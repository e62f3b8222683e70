package mvi

/** An event a screen sends its view model. */
interface ViewEvent

/** A screen's state. */
interface ViewState
