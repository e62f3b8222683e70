package app.compose4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import timeline.TimeLineUiModel

/**
 * Scrolls [listState] to the item whose label matches the selected one, if there is such an item.
 */
internal suspend fun SelectedIndexFinder(
    items: List<TimeLineUiModel>,
    listState: LazyListState,
    selected: State<TimeLineUiModel?>
) {
    // Matching is by label only, and the first item with that label is used.
    val index = items.indexOfFirst { it.time == selected.value?.time }
    // When no label matches, the list keeps its current position.
    if (index > -1) {
        listState.scrollToItem(index, 0)
    }
}
