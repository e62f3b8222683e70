package event.access

/** How far an event can be entered, which sets its button's label and colours. */
sealed class EventAccessState

data object Upcoming : EventAccessState()

data object Live : EventAccessState()

data object Ended : EventAccessState()

/** The user's ticket must be completed first, at [ticketLink]. */
data class Custom(val ticketLink: String?) : EventAccessState()
