package app.compose4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.agenda3.TimeLineClickState
import app.entries.TimelineEntry
import app.lists.isScrollable
import timeline.TimeLineUiModel

/**
 * Scrolls [listState] to the selected entry and then clears the click flag of [clickState].
 */
suspend fun SelectedItemScroller(
    isScrollLocked: State<Boolean>?,
    listState: LazyListState,
    entries: List<TimelineEntry>,
    clickState: MutableState<TimeLineClickState>,
    listEntries: List<TimelineEntry>,
    selected: State<TimeLineUiModel?>
) {
    // A null lock state is handled like a locked list: nothing scrolls and the click flag is not
    // reset.
    if (isScrollLocked == null || isScrollLocked.value) return

    // Visible positions are looked up in listEntries, and getOrNull drops positions past its end.
    val visibleEntries = listState.layoutInfo.visibleItemsInfo
        .mapNotNull { listEntries.getOrNull(it.index) }
        .j()
        .i()
    val selectedHidden = visibleEntries.none { it.label == selected.value?.label }
    val selectedIndex = entries.indexOfFirst { it.label == selected.value?.label }
    // An empty list or a selection not in entries skips scrolling, but the click flag is still
    // reset below.
    if (entries.isNotEmpty() && selectedIndex >= 0) {
        if (isScrollable(listState) && selectedHidden) {
            // The index comes from entries, not from listEntries.
            listState.scrollToItem(selectedIndex, 0)
        } else {
            // A clicked entry is not scrolled to, and the click flag stays set
            if (clickState.value.isTimeLineClicked && isScrollable(listState)) return
            listState.scrollToItem(selectedIndex, 0)
        }
    }
    // Reset the click flag of the current selection
    clickState.value = TimeLineClickState(clickState.value.timeLineItem, false)
}
