package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The collapsing header of a screen's list: it collapses once the list is scrolled off its top. */
object ScrollHeaders {

    class HeaderState(private val listState: LazyListState) {
        fun isCollapsed(): Boolean =
            listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0
    }

    @Composable
    fun rememberHeaderState(listState: LazyListState): HeaderState = remember(listState) { HeaderState(listState) }
}
