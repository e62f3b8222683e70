package app.session2

import app.home2.UiEvent
import app.mvi.BaseMviState

/** Which section an [EventAction]'s event came from. */
enum class EventKind { SESSION, ITEM, PAGE, HISTORY, SPONSOR, SETTINGS, PARTNER }

/** The kinds of [app.home2.ErrorAction]: open notifications, open the profile, close the tutorial, back. */
enum class ErrorKind { CLEAR_ALL, RESET, DISMISS, BACK }

/** A one-shot update carrying the screen's event on to the screen's navigation. */
data class EventAction(val event: UiEvent, val kind: EventKind) : BaseMviState
