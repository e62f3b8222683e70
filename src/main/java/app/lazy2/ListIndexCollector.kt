/*
 * Scrolls the list state to the last item, but only when the list holds at least two items.
 */
package app.lazy2

import androidx.compose.foundation.lazy.LazyListState

class ListIndexCollector(private val items: List<*>,private val listState: LazyListState) {
     suspend fun collect() { if (items.lastIndex > 0) listState.scrollToItem(items.lastIndex, 0) }
}
