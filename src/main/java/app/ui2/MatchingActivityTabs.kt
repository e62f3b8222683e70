/*
 * Shows a tab row over one pull-to-refresh list: a locally remembered index picks which
 * TabUIModel's pager TabList draws, and each tab click is also reported upward with the tab
 * itself. TabList collects that pager's state and sends each page item to UserRow or RequestRow by
 * its data type, and both act only through the pager's shared callbacks. Refresh state and the
 * load-more request belong to the caller; this code only triggers them.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.paging.PageItem
import app.paging4.ListCallbacks
import app.requests.RequestStatus
import app.swipe.ui.IncomingInterestRequestUIModel
import app.tutorial.model.UserModel
import app.ui.action.TabUIModel

/**
 * The matching activity's tabs (matched users, pending and ignored interest requests), each a
 * paged list under pull to refresh; reaching a list's end asks for its next page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MatchingActivityTabs(
    modifier: Modifier,
    isRefreshing: MutableState<Boolean>,
    tabs: SnapshotStateList<TabUIModel>,
    onRefresh: () -> Unit,
    onTabClick: (Any?) -> Unit,
    onLoadMore: () -> Unit,
) {
    // Plain remember: the choice starts at the first tab and is lost when this leaves composition,
    // and a change to tabs does not reset it.
    val selectedIndex = remember { mutableIntStateOf(0) }
    Column(modifier = modifier.fillMaxSize()) {
        // With no tabs there is no row to draw, and getOrNull below then draws no list either.
        if (tabs.isNotEmpty()) {
            // Clamped for the indicator only: if tabs shrink to two while index 2 is chosen, the
            // indicator marks tab 1 and getOrNull below draws no list.
            TabRow(selectedTabIndex = selectedIndex.intValue.coerceAtMost(tabs.lastIndex)) {
                tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = index == selectedIndex.intValue,
                        onClick = {
                            selectedIndex.intValue = index
                            onTabClick(tab)
                        },
                        text = { Text(text = stringResource(tab.titleResId)) },
                    )
                }
            }
        }
        PullToRefreshBox(isRefreshing = isRefreshing.value, onRefresh = onRefresh, modifier = Modifier.weight(1f)) {
            tabs.getOrNull(selectedIndex.intValue)?.let { tab -> TabList(tab, onLoadMore) }
        }
    }
}

@Composable
private fun TabList(tab: TabUIModel, onLoadMore: () -> Unit) {
    // Collects the given tab's pager, so switching tabs collects the new tab's state.
    val page by tab.pagingController.pagingData.state.collectAsState()
    val callbacks = tab.pagingController.callbacks
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Items that are not PageItems, or that carry other data, take a slot but draw nothing.
        items(page.items) { item ->
            when (val data = (item as? PageItem)?.content?.data) {
                is UserModel -> UserRow(data, callbacks)
                is IncomingInterestRequestUIModel -> RequestRow(data, callbacks)
            }
        }
        // A footer after the items, checked in order: a spinner while loading, the empty message
        // when nothing loaded, otherwise the load-more trigger until the end is reached. While
        // loading, the trigger leaves composition, so a load that ends at the same size, e.g. 20
        // then 20, fires onLoadMore again.
        item {
            when {
                page.isLoading -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
                page.items.isEmpty() -> Text(text = stringResource(R.string.matching_empty), modifier = Modifier.padding(16.dp))
                // The end of the list is shown: the next page loads, once per list size.
                !page.endReached -> LaunchedEffect(page.items.size) { onLoadMore() }
            }
        }
    }
}

@Composable
private fun UserRow(user: UserModel, callbacks: ListCallbacks) {
    // The name and job title tap through onUserClick; a null callback makes any of the three taps
    // do nothing.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f).clickable { callbacks.onUserClick?.invoke(user) }) {
            Text(text = user.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
            Text(text = user.jobTitle.orEmpty(), style = MaterialTheme.typography.bodySmall)
        }
        TextButton(onClick = { callbacks.onMeetingRequestClick?.invoke(user) }) {
            Text(text = stringResource(R.string.matching_request_meeting))
        }
        TextButton(onClick = { callbacks.onMessageClick?.invoke(user) }) {
            Text(text = stringResource(R.string.matching_send_message))
        }
    }
}

@Composable
private fun RequestRow(request: IncomingInterestRequestUIModel, callbacks: ListCallbacks) {
    // Name and title come from the request's user and are blank when it is null; a tap on them
    // passes the whole request to onUserClick.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f).clickable { callbacks.onUserClick?.invoke(request) }) {
            Text(text = request.user?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
            Text(text = request.user?.title.orEmpty(), style = MaterialTheme.typography.bodySmall)
        }
        // An answered request shows no buttons; an ignored one can still be accepted.
        if (request.status == RequestStatus.Pending || request.status == RequestStatus.Ignored) {
            TextButton(onClick = { callbacks.onAcceptClick?.invoke(request) }) {
                Text(text = stringResource(R.string.matching_accept))
            }
        }
        // Only a pending request can be ignored, so it alone shows both buttons.
        if (request.status == RequestStatus.Pending) {
            TextButton(onClick = { callbacks.onIgnoreClick?.invoke(request) }) {
                Text(text = stringResource(R.string.matching_ignore))
            }
        }
    }
}
