/*
 * Collects the members pager's state into a lazy column of member rows, with a loading bar and a
 * favourites strip above it while those apply. The first visible row is written back into
 * indexState on every change and used as the starting position, so the list reopens where it was
 * left. Reaching the list's end asks the pager for its next page through the caller's coroutine
 * scope. MemberRow draws each member and leaves every action to the lambdas each MeetingInfo
 * carries; this code only picks which one a tap runs.
 */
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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.R
import app.meeting5.MeetingInfo
import app.paging.PageItem
import app.paging4.PagingController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The directory's rows under its filter tabs: the selected filter's favourites (while no search
 * text is typed; "see more" opens them all) and its members, page by page ([indexState]: the first
 * row shown). Each row acts through its own callbacks: open, favourite, chat, show or hide its
 * action row. An empty list says [searchStringId] (described by [contentDescriptionStringId]).
 * [selectedFilter] is the tab these rows are of: [membersSource] already follows it.
 */
@Composable
fun FilterRowsContent(
    membersSource: PagingController,
    indexState: MutableIntState,
    searchStringId: Int,
    contentDescriptionStringId: Int,
    scope: CoroutineScope,
    selectedFilter: State<Any?>,
    isFavoritesLoading: State<Boolean>,
    isSearchTextEmpty: State<Boolean>,
    isFavoritesEmpty: State<Boolean>,
    onSeeMoreClicked: () -> Unit,
    favouritesList: State<Any>,
) {
    // Each new paging state recomposes this, bringing its items, loading flag and end flag
    // together.
    val members by membersSource.pagingData.state.collectAsState()
    // The initial index is read only when the state is first remembered; later writes to
    // indexState do not move the list.
    val listState = rememberLazyListState(indexState.intValue)
    LaunchedEffect(listState.firstVisibleItemIndex) { indexState.intValue = listState.firstVisibleItemIndex }
    // Keeps only page items carrying a MeetingInfo, so MemberRow's index counts these rows, not
    // the pager's raw items.
    val rows = members.items.filterIsInstance<PageItem>().mapNotNull { it.content.data as? MeetingInfo }
    Column(modifier = Modifier.fillMaxSize()) {
        if (isFavoritesLoading.value) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        // The favourites strip needs an empty search and at least one favourite.
        if (isSearchTextEmpty.value && !isFavoritesEmpty.value) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.directory_favourites), style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
                TextButton(onClick = onSeeMoreClicked) { Text(stringResource(R.string.see_more)) }
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(horizontal = 16.dp)) {
                // The strip's value is untyped: anything that is not a list gives no chips, and
                // non-MeetingInfo entries are skipped. A shimmering favourite shows an ellipsis,
                // and a tap runs the member's cancelAction, as a row's tap does.
                items((favouritesList.value as? List<*>).orEmpty().filterIsInstance<MeetingInfo>()) { member ->
                    Text(
                        text = if (member.showShimmer) "…" else member.name.orEmpty(),
                        modifier = Modifier.width(96.dp).clickable { member.cancelAction?.invoke(member) },
                        maxLines = 1
                    )
                }
            }
        }
        // Waits for loading to end, so a first page still in flight shows no empty message.
        if (rows.isEmpty() && !members.isLoading) {
            // Read here because stringResource is composable and the semantics block is not.
            val description = stringResource(contentDescriptionStringId)
            Text(stringResource(searchStringId), modifier = Modifier.padding(16.dp).semantics { contentDescription = description })
        }
        // Weight 1 gives the list the height left under the bar, strip and message.
        LazyColumn(state = listState, modifier = Modifier.weight(1f)) {
            itemsIndexed(rows) { index, member -> MemberRow(member, index) }
            // The end of the list is shown: the next page loads, once per list size.
            if (rows.isNotEmpty() && !members.endReached) {
                // Launched in the given scope rather than the effect's own, so the load goes on if
                // the footer scrolls away first; e.g. 20 rows start one load, and the key becomes
                // 40 when that page arrives.
                item { LaunchedEffect(rows.size) { scope.launch { membersSource.loadMore() } } }
            }
        }
    }
}

/** One member: name and title; favourite, chat (when the member can chat) and the action row. */
@Composable
private fun MemberRow(member: MeetingInfo, index: Int) {
    // A tap anywhere on the member runs its cancelAction; the buttons inside take their own taps.
    Column(modifier = Modifier.fillMaxWidth().clickable { member.cancelAction?.invoke(member) }) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(member.name.orEmpty(), style = MaterialTheme.typography.bodyLarge, maxLines = 1)
                member.title?.let { Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 1) }
            }
            // isReadOnly marks the action row as open: then the arrow points up and a tap runs
            // primaryAction, otherwise it points down and runs endAction. A null action makes the
            // tap do nothing.
            IconButton(onClick = { (if (member.isReadOnly) member.primaryAction else member.endAction)?.invoke(member) }) {
                Icon(if (member.isReadOnly) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown, contentDescription = null)
            }
        }
        if (member.isReadOnly) {
            Row(modifier = Modifier.padding(start = 16.dp, bottom = 8.dp)) {
                // Favouriting goes through presenter; isActive picks the filled heart.
                IconButton(onClick = { member.presenter?.invoke(member) }) {
                    Icon(if (member.isActive) Icons.Default.Favorite else Icons.Default.FavoriteBorder, contentDescription = null)
                }
                // The chat button shows only while isLocked holds, and startAction also gets the
                // member's index among the shown rows.
                if (member.isLocked) {
                    IconButton(onClick = { member.startAction?.invoke(member, index) }) {
                        Icon(Icons.Default.Email, contentDescription = null)
                    }
                }
            }
        }
    }
}
