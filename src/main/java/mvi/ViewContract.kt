package mvi

/** An event a screen sends its view model. */
interface ViewEvent
