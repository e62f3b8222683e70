package app.ui2

import app.agenda.ui2.SessionsViewModel
import app.agenda3.AddToAgendaBtnClicked
import app.agenda3.AgendaViewState
import app.agenda3.RefreshScreenEvent
import app.agenda3.SelectedDateChanged
import app.agenda3.SessionDetailsClickedEvent
import app.agenda3.TabChangedEvent
import app.agenda3.TimeLineItemChanged
import app.session.SessionDayModel
import app.session.SessionUIModel
import timeline.TimeLineUiModel

/*
 * The agenda screen's callbacks (DateSelectionScreen): each sends the agenda view model the page
 * event it handles.
 */

/** Pull to refresh: the chosen day's time line and sessions load again (and My Agenda's items, on its tab); the selection is kept. */
fun SessionsViewModel.onRefresh() {
    getSecondaryState().isRefreshing.value = true
    refresh()
    if (getSecondaryState().showMyAgendaScreen.value) reloadUserAgenda()
}

/** A day of the days row becomes the chosen day. */
fun SessionsViewModel.onDaySelected(day: SessionDayModel) = handleEvent(SelectedDateChanged(day))

/** After a failed load: the sessions of the open tab load again. */
fun SessionsViewModel.onRetry() = handleEvent(RefreshScreenEvent(true))

/** A session row opens the session's details (the view model's one-shot request). */
fun SessionsViewModel.onSessionClicked(sessionId: Int) = handleEvent(SessionDetailsClickedEvent(sessionId))

/** The tabs: index 1 is My Agenda. */
fun SessionsViewModel.onMyAgendaClicked(isMyAgenda: Boolean) = handleEvent(TabChangedEvent(if (isMyAgenda) 1 else 0))

/** A time line entry clicked by the user. */
fun SessionsViewModel.onTimeLineItemSelected(item: TimeLineUiModel) = handleEvent(TimeLineItemChanged(item, true))

/** A session row's add-to-schedule button. */
fun SessionsViewModel.onFavouriteClicked(session: SessionUIModel) = handleEvent(AddToAgendaBtnClicked(session))

/**
 * HomeActivity's stateHandler: nothing in the app calls it yet, so the agenda takes no event from
 * the activity.
 */
@Suppress("UNUSED_PARAMETER")
fun AgendaViewState.onHomeEvent(event: Any?) {
}
