package app.events

import app.mvi.BaseMviState

/** A one-shot update handing an event to the screen; [kind] 27: a session details' navigation event. */
data class EventAction(val event: Any, val kind: Int) : BaseMviState
