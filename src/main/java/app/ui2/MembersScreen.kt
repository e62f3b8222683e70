/*
 * Lays out a members screen with a search bar on top, then either a retry view or a body made of
 * an optional filter row above a refreshable area whose rows come from the paging controller. The
 * caller owns nearly all state through the State holders it passes in. This composable keeps only
 * a remembered index state and a coroutine scope, which it hands down to the rows. A change of the
 * selected pass access triggers a scroll to the top unless a new screen is being opened.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.paging4.PagingController
import app.R
import app.components.RefreshableContent
import app.directory.model.MeetingFilterValue
import app.ui.RetryContent
import app.ui.SearchBar
import app.ui.modifiers.defaultScreenPadding
import app.ui.modifiers.screenPadding

@Composable
fun MembersScreen(
    membersSource: PagingController,
    filterList: SnapshotStateList<MeetingFilterValue>,
    searchTextState: MutableState<String>,
    isSearching: MutableState<Boolean>?,
    selectedPassAccess: MutableState<MeetingFilterValue?>,
    isLoading: MutableState<Boolean>?,
    isErrorMessageVisible: MutableState<Boolean>,
    onSeeMoreClicked: () -> Unit,
    isOpenNewScreen: MutableState<Boolean>,
    onSearch: (String) -> Unit,
    showList: Boolean,
    onRefresh: () -> Unit,
    defaultIndex: Int,
    selectedFilter: State<Any?>,
    isRefreshing: MutableState<Boolean>?,
    favouritesList: State<Any>,
    isFavoritesLoading: State<Boolean>,
    isSearchTextEmpty: State<Boolean>,
    isFavoritesEmpty: State<Boolean>,
) {
    // The default screen padding applies only while the error message is hidden, so an error view
    // can use the full screen edge to edge.
    val columnModifier = if (!isErrorMessageVisible.value) Modifier.defaultScreenPadding() else Modifier
    val scope = rememberCoroutineScope()
    // Starts at 0 and survives recomposition; FilterRowsContent receives it and can change it.
    val indexState = remember { mutableIntStateOf(0) }
    Column(modifier = Modifier.fillMaxSize().then(columnModifier)) {
        // Both string ids depend only on whether the search text is empty; for example, "" picks
        // R.string.search and "ann" picks R.string.search_reencounters.
        val searchStringId = if (searchTextState.value.isEmpty()) R.string.search else R.string.search_reencounters
        val contentDescriptionStringId = if (searchTextState.value.isEmpty()) R.string.distance_contact else R.string.refresh

        val listState = rememberLazyListState()
        // Keyed on the selected value, so the effect runs on first composition and again each time
        // the selection changes, cancelling any scroll still in progress.
        LaunchedEffect(selectedPassAccess.value) {
            if (!isOpenNewScreen.value) {
                listState.scrollToItem(0)
            }
        }

        val onSearchValue2: (String) -> Unit = { }

        // A null isSearching holder counts as searching enabled.
        SearchBar(searchHint = 2131821032, currentSearchText = searchTextState, isSearchingEnabled = isSearching?.value ?: true, isVisible = false, onSearch = onSearch, onSearch2 = onSearchValue2)

        // A null isLoading holder counts as not loading; the retry view replaces the whole body
        // only when loading is true and showList is also true.
        if (isLoading?.value == true && showList) {
            RetryContent(Modifier.screenPadding(0)) { onRefresh() }
        } else {
            Column(modifier = Modifier.fillMaxSize()) {
                // With no filter values, the filter row is left out entirely rather than drawn
                // empty.
                if (!filterList.isEmpty()) {
                    FilterList(filterList, defaultIndex)
                }
                // A null isRefreshing holder is treated as not refreshing.
                RefreshableContent(isRefreshing?.value == true, onRefresh, modifier = Modifier.fillMaxSize()) {
                    FilterRowsContent(membersSource, indexState, searchStringId, contentDescriptionStringId, scope, selectedFilter, isFavoritesLoading, isSearchTextEmpty, isFavoritesEmpty, onSeeMoreClicked, favouritesList)
                }
            }
        }
    }
}
