/*
 * Holds the agenda screen's observable state as Compose state holders that are changed in place
 * rather than replaced. The fields cover the chosen day and day list, sessions grouped with
 * headers, the user's agenda rows, timeline selection, search text and several error, loading and
 * navigation flags. sessionsNetworkError returns the eventAgendaNetworkError holder itself, so a
 * write through either name changes the same state.
 */
package app.agenda3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.agenda2.AgendaItemUiModel
import app.agenda2.AgendaRow
import app.mvi.BaseMviState
import app.session.SessionDayModel
import app.mvi.ViewState
import timeline.TimeLineUiModel

/**
 * chosenDay starts as an empty SessionDayModel, not null, though both the holder and its value may
 * be null.
 */
data class AgendaViewState(
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    val showPendingMeetingsTutorial: MutableState<Boolean> = mutableStateOf(false),
    val chosenDay: MutableState<SessionDayModel?>? = mutableStateOf(SessionDayModel()),
    val sessionsDatesList: SnapshotStateList<SessionDayModel> = mutableStateListOf(),
    val showMyAgendaScreen: MutableState<Boolean> = mutableStateOf(false),
    val eventAgendaNetworkError: MutableState<Boolean> = mutableStateOf(false),
    val myAgendaNetworkError: MutableState<Boolean> = mutableStateOf(false),
    val disableSessionsScrollToPosition: MutableState<Boolean> = mutableStateOf(false),
    val timeLineItems: SnapshotStateList<TimeLineUiModel>? = mutableStateListOf(),
    val selectedTimeLineItem: MutableState<TimeLineUiModel?> = mutableStateOf(null),
    val searchText: MutableState<String> = mutableStateOf(""),
    val isErrorMessageVisible: MutableState<Boolean> = mutableStateOf(false),
    val isOpeningAnotherScreen: MutableState<Boolean> = mutableStateOf(false),
    val sessionsWithHeaders: SnapshotStateList<SessionWithHeaderItem> = mutableStateListOf(),
    val userAgendaItems: SnapshotStateList<AgendaRow> = mutableStateListOf(),
    val isTimeLineClicked: MutableState<TimeLineClickState> = mutableStateOf(TimeLineClickState())
) : ViewState, BaseMviState {
    /** The sessions tab's load failure. */
    val sessionsNetworkError: MutableState<Boolean> get() = eventAgendaNetworkError
    /**
     * Declared in the body, so this and the properties below are left out of equals, hashCode and
     * copy; a copy starts them again at false, 0 and an empty list.
     */
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    /** The search field holds the focus. */
    val searchFocused: MutableState<Boolean> = mutableStateOf(false)
    /** The sessions list's first visible row, kept while the list is rebuilt. */
    val listScrollIndex: MutableState<Int> = mutableStateOf(0)
    /** The filters applied to the list (none from this screen). */
    val selectedFilters: SnapshotStateList<String> = mutableStateListOf()
}
