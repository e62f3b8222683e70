package app.ui2

import androidx.compose.runtime.Composable
import app.ui2.PullRefreshScreens.renderPullRefresh

/**
 * Entries in threadsList may be null. They are handed to Threads unchanged.
 */
@Composable
fun ThreadsList(
    optionsEnabled: Boolean,
    isRefreshing: Boolean,
    threadsList: List<ChatThread?>,
    getThreadsList: () -> Unit
) {
    // Pulling calls getThreadsList. isRefreshing goes to Threads and to the refresh wrapper.
    renderPullRefresh(
        isRefreshing = isRefreshing,
        onRefresh = getThreadsList
    ) {
        Threads(threadsList, isRefreshing)
    }
}
