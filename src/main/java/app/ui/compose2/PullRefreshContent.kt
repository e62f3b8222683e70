/*
 * Wraps content in a box that reacts to a downward pull by calling onRefresh, and can draw the
 * pull indicator at its top centre.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui2.RefreshIndicatorState

/** [content] that a pull down refreshes ([onRefresh]); the indicator shows at the top while [isRefreshing] and [showIndicator]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PullRefreshContent(
    isRefreshing: RefreshIndicatorState,
    onRefresh: () -> Unit,
    modifier: Modifier,
    showIndicator: Boolean,
    content: @Composable () -> Unit,
) {
    // The state reads isRefreshing on each recomposition, so the indicator stays out until the
    // caller sets the flag back to false.
    val state = rememberPullRefreshState(isRefreshing.isRefreshing, onRefresh)
    Box(modifier = modifier.pullRefresh(state)) {
        content()
        // The indicator is drawn after content so it sits on top; with showIndicator false a pull
        // still calls onRefresh, but nothing is drawn.
        if (showIndicator) PullRefreshIndicator(isRefreshing.isRefreshing, state, Modifier.align(Alignment.TopCenter))
    }
}
