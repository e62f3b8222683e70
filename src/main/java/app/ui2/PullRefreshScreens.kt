/*
 * Wraps content in PullRefreshContent and turns the caller's plain Boolean into a
 * RefreshIndicatorState object kept across recompositions.
 */
package app.ui2

import app.ui.compose2.PullRefreshContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object PullRefreshScreens{
    @Composable
    fun renderPullRefresh(
        isRefreshing: Boolean,
        onRefresh: () -> Unit,
        showIndicator: Boolean = true,
        modifier: Modifier = Modifier.fillMaxWidth(),
        content: @Composable () -> Unit
    ) {
        // Created once per call site, so PullRefreshContent always receives the same holder
        // object.
        val refreshState = remember { RefreshIndicatorState(isRefreshing) }
        // Updated on every recomposition so that the kept holder follows the caller's current
        // flag.
        refreshState.isRefreshing = isRefreshing

        // Keyed on onRefresh, so the wrapper keeps its identity until a different callback is
        // passed.
        val refresh: () -> Unit = remember(onRefresh) { { onRefresh() } }

        PullRefreshContent(
            isRefreshing = refreshState,
            onRefresh = refresh,
            modifier = modifier,
            showIndicator = showIndicator
        ) {
            content()
        }
    }
}
