package ui.events

import app.mvi.BaseMviState

/** A one-shot update of the event-not-registered screen (OpenLink). */
abstract class EventBase : BaseMviState
