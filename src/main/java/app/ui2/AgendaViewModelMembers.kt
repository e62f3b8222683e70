package app.ui2

import android.content.Context
import app.agenda.ui2.SessionsViewModel
import app.agenda3.TimeLineClickState
import app.session.SessionListHeaderModel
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
 * The search field: its text narrows the chosen day's sessions to those whose title holds it. A
 * text reloads the sessions alone (the time line stays); an empty one reloads both.
 */
fun SessionsViewModel.onSearchTextChanged(text: String) {
    val state = getSecondaryState()
    if (state.searchText.value == text) return
    state.searchText.value = text
    if (text.isNotEmpty()) toggleSessions() else refresh()
}

/** The search field's clear button. */
fun SessionsViewModel.onClearSearch() = onSearchTextChanged("")

/** The error message is closed. */
fun SessionsViewModel.onDismissError() {
    getSecondaryState().isErrorMessageVisible.value = false
}

/** The list has scrolled to the clicked time line entry: the click is spent. */
fun SessionsViewModel.onScrollHandled() {
    getSecondaryState().isTimeLineClicked.value = TimeLineClickState()
}

/** The sessions list settled with the row at [index] first: it is kept for the list's return. */
fun SessionsViewModel.onSessionsScrolled(state: AgendaViewState, index: Int) {
    state.listScrollIndex.value = index
}

/** A start-time header reached the list's top: its time line entry becomes the selected one (no scroll). */
fun SessionsViewModel.onHeaderInViewport(state: AgendaViewState, index: Int) {
    val header = state.sessionsWithHeaders.getOrNull(index) as? SessionListHeaderModel ?: return
    val item = state.timeLineItems?.firstOrNull { it.timeStamp == header.stamp } ?: return
    if (state.selectedTimeLineItem.value?.id != item.id) handleEvent(TimeLineItemChanged(item, false))
}

/** A restricted session's add button: the session stays out of the agenda (nothing opens). */
@Suppress("UNUSED_PARAMETER")
fun SessionsViewModel.selectSession(context: Context) {
}

/**
 * HomeActivity's stateHandler: nothing in the app calls it yet, so the agenda takes no event from
 * the activity.
 */
@Suppress("UNUSED_PARAMETER")
fun AgendaViewState.onHomeEvent(event: Any?) {
}
