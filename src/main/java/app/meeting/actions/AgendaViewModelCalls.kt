package app.meeting.actions

import app.mvi.BaseMviState
import app.mvi.NavigationMarker
import request.details.RequestDetailsViewState

/** The request details view model's state holder. */
fun AgendaViewModel.errorState(): RequestDetailsViewState? = getLoadingState() as? RequestDetailsViewState

/** Sends [event] through the view model's events. */
fun AgendaViewModel.dispatchEvent(event: NavigationMarker) = setEvent(event)

/** The one-shot update [update] makes, if any (its click kinds send an event instead). */
fun AgendaViewModel.updateState(update: MeetingActionHandler) {
    (update.invoke() as? BaseMviState)?.let { updateState(it) }
}
