package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.directory.intent.ChatIconClicked
import app.directory.intent.DirectoryIntent
import app.directory.intent.FavouriteClicked
import app.directory.intent.PassSelectedEvent
import app.directory.intent.ShowHideActionRow
import app.directory.intent.TechneUserItemClicked
import app.directory.model.MeetingFilterValue
import app.meeting5.MeetingInfo
import app.paging.PageData
import app.paging.PageItem
import kotlinx.coroutines.flow.StateFlow

/**
 * The directory: a search field, the filter tabs, the favourites strip of the selected filter and
 * the members of that filter (open, favourite, chat, show or hide a member's action row). The
 * parameters keep the names AgendaRoute passes them by; each one's comment says what it is here.
 */
@Composable
fun AgendaScreen(
    screenEvents: (DirectoryIntent) -> Unit,
    // The favourites strip.
    sessions: MutableState<List<MeetingInfo>>,
    showNetworkError: MutableState<Boolean>,
    // The member list of the selected filter.
    currentDayState: StateFlow<PageData>,
    // The selected filter tab.
    selectedDay: MutableState<MeetingFilterValue?>,
    // The search text.
    sessionDay: MutableState<String>?,
    // Whether the favourites strip is loading.
    isTimeLineClicked: MutableState<Boolean>,
    onRetryClicked: () -> Unit,
    isOpeningAnotherScreen: MutableState<Boolean>,
    // Shows or hides the search field.
    onTabChanged: (Boolean) -> Unit,
    isSessionsEmpty: Boolean,
    onFilterIconClicked: () -> Unit,
    // The index of the selected filter tab.
    initialDayIndex: Int,
    // Whether the favourites strip has members.
    hasSessions: State<Boolean>,
    // The filter tabs.
    timeLineItems: SnapshotStateList<MeetingFilterValue>?,
    isRefreshing: MutableState<Boolean>,
    // Whether the search field is shown.
    selectedTimeLineItem: MutableState<Boolean>,
    disableSessionsScrollToPosition: State<Boolean>,
    // Whether the error message is shown.
    showMyAgendaScreen: MutableState<Boolean>,
    // Loads the selected filter's next page.
    onLoadMore: () -> Unit = {}
) {
    val members by currentDayState.collectAsState()
    val listState = rememberLazyListState()
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (selectedTimeLineItem.value) {
                OutlinedTextField(
                    value = sessionDay?.value ?: "",
                    onValueChange = {
                        sessionDay?.value = it
                        screenEvents(DirectoryIntent.QueryTextChanged(it))
                    },
                    placeholder = { Text(stringResource(R.string.search_members_hint)) },
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
            } else {
                Text(
                    text = selectedDay.value?.title ?: "",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f)
                )
            }
            IconButton(onClick = { onTabChanged(!selectedTimeLineItem.value) }) {
                Icon(Icons.Default.Search, contentDescription = null)
            }
            IconButton(onClick = onFilterIconClicked) {
                Icon(Icons.Default.List, contentDescription = null)
            }
            IconButton(onClick = { screenEvents(DirectoryIntent.RefreshList) }) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
        }
        val filters = timeLineItems.orEmpty()
        if (filters.isNotEmpty()) {
            val selectedIndex = filters.indexOfFirst { it.isSelected }.takeIf { it >= 0 } ?: initialDayIndex
            ScrollableTabRow(selectedTabIndex = selectedIndex.coerceIn(0, filters.lastIndex)) {
                filters.forEach { filter ->
                    Tab(
                        selected = filter.isSelected,
                        onClick = { screenEvents(PassSelectedEvent(filter.filterId)) },
                        text = { Text(filter.title ?: "") }
                    )
                }
            }
        }
        if (isRefreshing.value || isTimeLineClicked.value) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        if (showNetworkError.value || showMyAgendaScreen.value) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.directory_load_failed))
                Button(onClick = onRetryClicked) { Text(stringResource(R.string.directory_retry)) }
            }
        }
        if (hasSessions.value) {
            Text(
                text = stringResource(R.string.directory_favourites),
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
            )
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                items(sessions.value) { member ->
                    Text(
                        text = if (member.showShimmer) "…" else member.name ?: "",
                        modifier = Modifier.width(96.dp).clickable { screenEvents(TechneUserItemClicked(member)) },
                        maxLines = 1
                    )
                }
            }
        }
        val rows = members.items.filterIsInstance<PageItem>().mapNotNull { it.content.data as? MeetingInfo }
        LazyColumn(state = listState, modifier = Modifier.weight(1f)) {
            itemsIndexed(rows) { index, member ->
                DirectoryMemberRow(member, index, screenEvents)
            }
            // The end of the list is shown: the next page loads, once per list size.
            if (rows.isNotEmpty() && !members.endReached) {
                item { LaunchedEffect(rows.size) { onLoadMore() } }
            }
        }
    }
}

/** One member: name and title; favourite, chat (when the member can chat) and the action row. */
@Composable
private fun DirectoryMemberRow(member: MeetingInfo, index: Int, screenEvents: (DirectoryIntent) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().clickable { screenEvents(TechneUserItemClicked(member)) }) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(member.name ?: "", style = MaterialTheme.typography.bodyLarge, maxLines = 1)
                member.title?.let { Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 1) }
            }
            IconButton(onClick = { screenEvents(ShowHideActionRow(member, !member.isReadOnly)) }) {
                Icon(
                    if (member.isReadOnly) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = null
                )
            }
        }
        if (member.isReadOnly) {
            Row(modifier = Modifier.padding(start = 16.dp, bottom = 8.dp)) {
                IconButton(onClick = { screenEvents(FavouriteClicked(member)) }) {
                    Icon(
                        if (member.isActive) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                        contentDescription = null
                    )
                }
                if (member.isLocked) {
                    IconButton(onClick = { screenEvents(ChatIconClicked(member, index)) }) {
                        Icon(Icons.Default.Email, contentDescription = null)
                    }
                }
            }
        }
    }
}
