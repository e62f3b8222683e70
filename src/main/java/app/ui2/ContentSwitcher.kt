/*
 * Chooses one of two row lists by the My Agenda flag and draws it as a lazy column of time headers
 * and session or agenda rows, or as an empty-state message when no real row and no shimmer
 * placeholder is left. One lazy list state serves both lists: a timeline click scrolls it to the
 * matching session header, and ReportSettledScroll reads it to tell the shown tab's callback which
 * row is first. Header and ItemRow draw the rows, and each row's button reports the row's index in
 * the full list, nulls and headers counted. The caller owns the two mutable flags: this code
 * clears mIsTimeLineClicked after a jump and only reads mIsOpeningAnotherScreen.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agenda2.AgendaHeaderModel
import app.agenda2.AgendaItemUiModel
import app.session.SessionListHeaderModel
import app.session.SessionUIModel
import app.theme.AppTypography
import app.theme.DividerColor
import app.theme.HintColor
import com.selderia.techne_summit.R

/**
 * The agenda body's list: the sessions list while [isMyAgendaScreen] is off, My Agenda's otherwise,
 * each with its empty state ([titleResourceAgendaErrorState], [subtitleResourceAgendaErrorState]).
 * A session's add button and a My Agenda session's remove button go by index; a clicked time line
 * entry ([mIsTimeLineClicked]) scrolls the sessions to its start-time header; a settled list
 * reports its first row unless another screen is opening.
 */
@Composable
fun ContentSwitcher(
    isMyAgendaScreen: State<Boolean>,
    agendaList: SnapshotStateList<UseItemModel?>,
    onViewSessionDetailsClicked: (AgendaUseItemModel) -> Unit,
    onScheduleItemClicked: (Int) -> Unit,
    onScheduleClickDeniedAccessToPalmaController: () -> Unit,
    techneTimelineSelectedId: State<String?>,
    restrictSessionsScrollTo: State<Boolean>,
    titleResourceAgendaErrorState: Int,
    subtitleResourceAgendaErrorState: Int,
    mIsTimeLineClicked: MutableState<Boolean>,
    mIsOpeningAnotherScreen: MutableState<Boolean>,
    onTechneListScrolled: (Int) -> Unit,
    userAgendaItems: SnapshotStateList<AgendaUseItemModel>,
    onAgendaItemClicked: (Int) -> Unit,
    onUserAgendaListListScrolled: (Int) -> Unit,
) {
    // Reading the flag here makes the whole list recompose when the tab switches.
    val myAgenda = isMyAgendaScreen.value
    val rows: List<AgendaUseItemModel?> = if (myAgenda) userAgendaItems else agendaList
    // Remembered once for both tabs, so switching tabs keeps the same state instead of a separate
    // position per list.
    val listState = rememberLazyListState()
    // The jump runs only on the sessions list and only after a timeline click. The effect is keyed
    // by the selected id, so picking another entry while it runs restarts it; once it clears the
    // flag it leaves composition, so a later click on the same entry launches it afresh.
    if (!myAgenda && mIsTimeLineClicked.value) {
        LaunchedEffect(techneTimelineSelectedId.value) {
            // Finds the first session header whose stamp equals the selected id; e.g. headers at
            // 0, 5 and 12 with the match at 5 give 5, and no match gives -1.
            val index = agendaList.indexOfFirst { it is SessionListHeaderModel && it.stamp == techneTimelineSelectedId.value }
            // No match, or restrictSessionsScrollTo set, leaves the list where it is;
            // animateScrollToItem suspends until the scroll ends.
            if (index != -1 && !restrictSessionsScrollTo.value) listState.animateScrollToItem(index)
            // Cleared whether or not a jump happened, so only another timeline click jumps again.
            mIsTimeLineClicked.value = false
        }
    }
    // The callback follows the tab shown; this is composed before the empty-state return, so it
    // stays in composition even when no list is drawn.
    ReportSettledScroll(listState, mIsOpeningAnotherScreen, if (myAgenda) onUserAgendaListListScrolled else onTechneListScrolled)
    // Rows that count as content: nulls and shimmer placeholders drop out while headers stay, so a
    // list of headers alone is not empty.
    val shown = rows.filterNotNull().filterNot { (it as? SessionUIModel)?.showShimmer == true || (it as? AgendaItemUiModel)?.showShimmer == true }
    // The empty state needs both no content and no placeholder: [] or [null] show the message,
    // while [null, a shimmering session] still draws the list.
    if (shown.isEmpty() && rows.none { (it as? SessionUIModel)?.showShimmer == true || (it as? AgendaItemUiModel)?.showShimmer == true }) {
        Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            Text(stringResource(titleResourceAgendaErrorState), style = AppTypography.titleMedium)
            Text(stringResource(subtitleResourceAgendaErrorState), color = HintColor)
        }
        return
    }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize().padding(bottom = 60.dp)) {
        // Indexes run over rows itself, nulls and headers included, so the index handed to
        // onScheduleItemClicked or onAgendaItemClicked is the row's place in the full list; a null
        // row draws nothing. A session's details skip empty parts, e.g. time 10:00, venue Hall B
        // and no speaker give "10:00 · Hall B", and a restricted session's button goes to the
        // denied-access callback. An agenda item's title falls back to its name, and a null venue
        // or empty time is dropped.
        itemsIndexed(rows) { index, row ->
            when (row) {
                is SessionListHeaderModel -> Header(row.sessionTime)
                is AgendaHeaderModel -> Header(row.sessionTime)
                is SessionUIModel -> if (row.showShimmer) Box(Modifier.fillMaxWidth().padding(24.dp)) else ItemRow(
                    title = row.title,
                    details = listOf(row.time, row.venue, row.speakerName).filter { it.isNotEmpty() }.joinToString(" · "),
                    button = if (row.addedToSchedule) R.string.session_remove_from_agenda else R.string.session_add_to_agenda,
                    onClick = { onViewSessionDetailsClicked(row) },
                    onButton = { if (row.isRestricted) onScheduleClickDeniedAccessToPalmaController() else onScheduleItemClicked(index) },
                )
                is AgendaItemUiModel -> if (!row.showShimmer) ItemRow(
                    title = (row.title ?: row.name).orEmpty(),
                    details = listOfNotNull(row.time.takeIf { it.isNotEmpty() }, row.venue).joinToString(" · "),
                    // A session of the user's agenda (it has a session type) can be removed; a meeting edited.
                    button = if (row.type != null) R.string.session_remove_from_agenda else R.string.edit_meeting,
                    onClick = { onViewSessionDetailsClicked(row) },
                    onButton = { if (row.type != null) onAgendaItemClicked(index) else row.onEditMeetingClicked(row) },
                )
            }
        }
    }
}

/**
 * Tells onScrolled the first visible row once scrolling has stopped and no other screen is
 * opening. The effect is keyed by that index and leaves composition during a scroll, so each
 * settle reports once, e.g. a scroll from 3 to 8 gives a single call with 8.
 */
@Composable
private fun ReportSettledScroll(listState: LazyListState, isOpeningAnotherScreen: MutableState<Boolean>, onScrolled: (Int) -> Unit) {
    if (!listState.isScrollInProgress && !isOpeningAnotherScreen.value) {
        LaunchedEffect(listState.firstVisibleItemIndex) { onScrolled(listState.firstVisibleItemIndex) }
    }
}

@Composable
private fun Header(time: String) {
    Text(text = time, style = AppTypography.titleSmall, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp))
}

/**
 * One tappable row: the whole row opens the item, while the trailing button runs its own action.
 */
@Composable
private fun ItemRow(title: String, details: String, button: Int, onClick: () -> Unit, onButton: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the texts all the width the button leaves, keeping the button at the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = AppTypography.titleMedium)
            // An empty details string, e.g. an agenda item with no time and no venue, leaves just
            // the title.
            if (details.isNotEmpty()) Text(text = details, style = AppTypography.caption, color = HintColor)
        }
        TextButton(onClick = onButton) { Text(stringResource(button)) }
    }
    // Every item row ends with a divider; headers have none.
    Divider(color = DividerColor)
}
