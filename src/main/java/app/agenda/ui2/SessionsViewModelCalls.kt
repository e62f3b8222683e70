package app.agenda.ui2

import app.agenda3.PageEvent

/** Sends [event] through the agenda view model's events. */
fun SessionsViewModel.dispatchEvent(event: PageEvent) = setEvent(event)
