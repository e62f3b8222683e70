package app.agenda3

/**
 * BaseEvent sent when the date picker is closed without picking a day.
 */
data object AgendaDismissed : BaseEvent()

/**
 * ScreenRequest that closes the date picker and returns no day to the previous screen.
 */
data object DateSelectionDismissed : ScreenRequest()
