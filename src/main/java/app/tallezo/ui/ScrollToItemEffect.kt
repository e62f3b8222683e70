package app.tallezo.ui

import androidx.compose.foundation.lazy.LazyListState
import filter.FilterOptionsUIModel

/** Scrolls to the item with [targetScrollId] once the loaded (non-shimmer) items are shown. */
suspend fun ScrollToItemEffect(
    items: List<FilterOptionsUIModel>,
    targetScrollId: Int,
    listState: LazyListState,
) {
    // The first item's shimmer flag stands for the whole list.
    if (items.isNotEmpty() && !items[0].showShimmer) {
        // An id of zero or below means there is no target.
        if (targetScrollId > 0) {
            val targetIndex = items.indexOfFirst { it.getUniqueId() == targetScrollId }
            // An unknown id leaves the scroll position unchanged.
            if (targetIndex >= 0) {
                listState.scrollToItem(targetIndex, -30)
            }
        }
    }
}
