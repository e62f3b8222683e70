package app.event.events

import app.event.ui.EventNotRegisteredNavArgs
import ui.events.StyleBase

/** The event-not-registered screen opened with its route's arguments. */
data class ScreenOpened(val args: EventNotRegisteredNavArgs) : StyleBase()
