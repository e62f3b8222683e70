/*
 * Overlays a Material pull-to-refresh indicator on any content: the pull state is remembered from
 * the refreshing flag and the callback, and the box's modifier turns drag gestures into pulls.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** [content] with pull to refresh: pulling runs [onRefresh]; the indicator shows while [isRefreshing]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshableContent(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val refreshState = rememberPullRefreshState(isRefreshing, onRefresh)
    Box(modifier = modifier.pullRefresh(refreshState)) {
        content()
        // Drawn after the content so the indicator sits on top of it, at the top centre.
        PullRefreshIndicator(isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
    }
}
