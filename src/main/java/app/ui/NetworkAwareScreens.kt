/*
 * Picks the choose-event route's body: a retry screen while the network error flag is set,
 * otherwise the pull-to-refresh event list. The list state, header state and empty-state flag are
 * remembered above that branch, so they keep their values while the retry screen shows.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier

/**
 * The event list sheet with its network-error fallback (moved out of ContentScreens, which holds
 * the ticket screen): the choose-event route's body (ChooseEventScreen).
 */
object NetworkAwareScreens {

    @Composable
    fun NetworkAwareScreen(
        modifier: Modifier = Modifier,
        networkError: State<Boolean>,
        isRefreshing: State<Boolean>,
        color1: SnapshotStateList<Any>,
        color2: SnapshotStateList<Any>,
        onBackClicked: () -> Unit,
        onRefresh: () -> Unit,
        onGetStartedClicked: (String) -> Unit,
        showNoAccessScreen: (String) -> Unit,
        onBuyTicketClicked: (String) -> Unit,
        showCompleteTicket: (String) -> Unit
    ) {
        // Created before the branch, so the scroll position survives a switch to the retry screen
        // and back.
        val listState = rememberLazyListState()
        val headerState = ScrollHeaders.rememberHeaderState(listState)
        // derivedStateOf hands EventsScreenContent a State that changes only when the collapsed
        // flag flips, not on every change of the state it reads.
        val isHeaderCollapsed = remember { derivedStateOf { headerState.isCollapsed() } }
        // True only when color1 is empty and no refresh runs: an empty list mid-refresh gives
        // false, and the same list gives true once isRefreshing turns false, so the empty state
        // does not flash during a reload.
        val showEmptyState = remember { derivedStateOf { color1.isEmpty() && !isRefreshing.value } }
        if (networkError.value) {
            RetryErrorScreen(
                modifier,
                onRetry = onRefresh
            )
        } else {
            // The background comes before the status-bar padding, so its colour also fills the
            // area behind the status bar while the content starts below it.
            app.components.RefreshableContent(
                isRefreshing = isRefreshing.value,
                onRefresh = onRefresh,
                modifier = modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background)
                    .windowInsetsPadding(WindowInsets.statusBars)
            ) {
                EventsScreenContent(
                    onBackClicked = onBackClicked,
                    items = color1,
                    listState = listState,
                    isHeaderCollapsed = isHeaderCollapsed,
                    showEmptyState = showEmptyState,
                    onBuyTicketClicked = onBuyTicketClicked,
                    onGetStartedClicked = onGetStartedClicked,
                    showNoAccessScreen = showNoAccessScreen,
                    showCompleteTicket = showCompleteTicket,
                    tickets = color2
                )
            }
        }
    }
}
