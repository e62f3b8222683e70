package app.components

import androidx.compose.runtime.Composable

/** Pull to refresh around [content], as the home feed calls it (see [RefreshableContent]). */
@Composable
fun PullRefresh(refreshing: Boolean, onRefresh: () -> Unit, content: @Composable () -> Unit) =
    RefreshableContent(isRefreshing = refreshing, onRefresh = onRefresh, content = content)
