/*
 * Adapts the agenda screen's states and callbacks to the shared agenda body inside a column, with
 * the search field above it. It keeps a few local states: a mirror of isRefreshing, flags for a
 * time line click, for opening another screen and for locking the scroll, which the body is handed
 * to read and write. It also derives the error and selection states the body expects from the
 * screen's own states.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agenda2.AgendaItemUiModel
import app.agenda2.AgendaRow
import app.session.SessionBaseUiModel
import app.session.SessionDayModel
import app.session.SessionUIModel
import app.ui2.AgendaUseItemModel
import app.ui2.UseItemModel
import com.selderia.techne_summit.R
import timeline.TimeLineUiModel

/**
 * The agenda screen's content as DateSelectionScreen calls it: the search field over the first
 * commit's body (app.ui2.AgendaContent), whose inputs are made from the screen's: the chosen time
 * line entry by its time stamp, the add and remove buttons by the row's index, the details click
 * by the row's kind, the settled list's first row to the scroll callbacks.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun AgendaContent(
    isRefreshing: Boolean,
    contentModifier: Modifier,
    chosenDay: MutableState<SessionDayModel?>?,
    onRefresh: () -> Unit,
    timeLineItems: SnapshotStateList<TimeLineUiModel>?,
    onDaySelected: (SessionDayModel) -> Unit,
    searchText: State<String>,
    networkError: State<Boolean>,
    displayedSessions: State<Boolean>,
    onRetry: () -> Unit,
    selectSessionAndReturnHome: () -> Unit,
    sessionsDatesList: List<SessionDayModel>,
    onSearchTextChanged: (String) -> Unit,
    onFavouriteClicked: (SessionUIModel) -> Unit,
    onSessionClicked: (Int) -> Unit,
    onMyAgendaClicked: (Boolean) -> Unit,
    onTimeLineItemSelected: (TimeLineUiModel) -> Unit,
    onFilterClicked: () -> Unit,
    onClearSearch: () -> Unit,
    onDismissError: () -> Unit,
    onScrollHandled: () -> Unit,
    selectedFilters: List<String>,
    searchFocused: MutableState<Boolean>,
    listScrollIndex: State<Int>,
    onHeaderInViewport: (Int) -> Unit,
    onSessionsScrolled: (Int) -> Unit,
    selectedTimeLineItem: State<TimeLineUiModel?>,
    userAgendaItems: SnapshotStateList<AgendaRow>,
    showMyAgendaScreen: State<Boolean>,
    sessionsWithHeaders: SnapshotStateList<SessionBaseUiModel>,
    sessionsNetworkError: State<Boolean>,
    myAgendaNetworkError: State<Boolean>,
    onPendingIconClicked: () -> Unit,
    onDatePickerClicked: () -> Unit,
) {
    // Remembered, then overwritten on each recomposition, so the body gets one State that follows
    // the isRefreshing parameter; remember alone would keep the first value.
    val refreshing = remember { mutableStateOf(isRefreshing) }
    refreshing.value = isRefreshing
    val showNetworkError = remember {
        derivedStateOf {
            // The error shows when no sessions are displayed, or when the visible tab's own flag
            // is set. Example: displayedSessions true, showMyAgendaScreen false,
            // sessionsNetworkError false and myAgendaNetworkError true gives false, since the
            // sessions tab ignores the My agenda error.
            !displayedSessions.value || (if (showMyAgendaScreen.value) myAgendaNetworkError.value else sessionsNetworkError.value)
        }
    }
    // The body takes the selection as a time stamp, null while no entry is selected.
    val selectedStamp = remember { derivedStateOf { selectedTimeLineItem.value?.timeStamp } }
    val isTimeLineClicked = remember { mutableStateOf(false) }
    // Runs at first composition and on every change of the flag, so onScrollHandled is called once
    // at the start and again each time the flag goes from true back to false.
    LaunchedEffect(isTimeLineClicked.value) { if (!isTimeLineClicked.value) onScrollHandled() }
    val isOpeningAnotherScreen = remember { mutableStateOf(false) }
    // This function never writes this flag or isOpeningAnotherScreen; both start false and only
    // the body can change them.
    val noScrollLock = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize()) {
        // Edits go to onSearchTextChanged and are shown once searchText changes; focus is mirrored
        // into searchFocused, and the clear icon exists only while the text is not empty.
        OutlinedTextField(
            value = searchText.value,
            onValueChange = onSearchTextChanged,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
                .onFocusChanged { searchFocused.value = it.isFocused },
            singleLine = true,
            placeholder = { Text(stringResource(R.string.search_sessions_hint)) },
            trailingIcon = if (searchText.value.isEmpty()) null else {
                { IconButton(onClick = onClearSearch) { Icon(painterResource(R.drawable.ic_close_round), contentDescription = null) } }
            },
        )
        // weight(1f) gives the body all the height left under the search field.
        Box(modifier = Modifier.weight(1f)) {
            // The casts pass the same lists, so the body sees their live contents. Add and remove
            // buttons give a row index: a row that is not a SessionUIModel (add) or an
            // AgendaItemUiModel (remove), or an index out of range, does nothing. Details of an
            // AgendaItemUiModel pass its itemId as text, empty when null. A sessions list scroll
            // reports the index to both onSessionsScrolled and onHeaderInViewport, while a My
            // agenda scroll reports nothing. A time line click raises isTimeLineClicked before the
            // screen is told.
            app.ui2.AgendaContent(
                isSessionTutorialEnabled = false,
                paddingModifier = contentModifier,
                sessionDayState = chosenDay,
                onDatePickerClicked = onDatePickerClicked,
                techneTimelineItems = timeLineItems,
                onTimeLineItemClicked = {
                    isTimeLineClicked.value = true
                    onTimeLineItemSelected(it)
                },
                selectedTimeLineItem = selectedStamp,
                isRefreshing = refreshing,
                showNetworkError = showNetworkError,
                onRetryClicked = onRetry,
                onRefreshAgenda = onRefresh,
                sessionsListWithHeaders = sessionsWithHeaders as SnapshotStateList<UseItemModel?>,
                onAddToScheduleBtnClicked = { index -> (sessionsWithHeaders.getOrNull(index) as? SessionUIModel)?.let(onFavouriteClicked) },
                onRemoveFromAgendaBtnClicked = { index ->
                    (userAgendaItems.getOrNull(index) as? AgendaItemUiModel)?.let { it.onRemoveFromAgenda(it) }
                },
                onViewSessionDetailsClicked = { row ->
                    when (row) {
                        is SessionUIModel -> onSessionClicked(row.id)
                        is AgendaItemUiModel -> row.onViewDetailsClicked(row.itemId?.toString().orEmpty(), row.type)
                    }
                },
                onAddToScheduleBtnClickedRestricted = selectSessionAndReturnHome,
                onTabChanged = onMyAgendaClicked,
                onFilterIconClicked = onFilterClicked,
                onPendingIconClicked = onPendingIconClicked,
                onTutorialTryItNowClicked = {},
                onTutorialNotNowClicked = {},
                disableSessionsScrollToPosition = noScrollLock,
                isTimeLineClicked = isTimeLineClicked,
                isOpeningAnotherScreen = isOpeningAnotherScreen,
                onTechneAgendaListScrolled = { index ->
                    onSessionsScrolled(index)
                    onHeaderInViewport(index)
                },
                onUserAgendaListScrolled = {},
                showMyAgendaScreen = showMyAgendaScreen,
                userAgendaItems = userAgendaItems as SnapshotStateList<AgendaUseItemModel>,
            )
        }
    }
}
