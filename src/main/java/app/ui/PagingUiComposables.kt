/*
 * Builds a search toolbar and a paged lazy list in Compose. searchToolbar owns a saveable expanded
 * flag and a FocusRequester. It passes them, with the search text state, to pagingContent, which
 * lays out an item-count hint, a clickable text toggle and an animated text field in a
 * ConstraintLayout. loadPagingContent ties a LazyListState to a PagingController: layout changes
 * become a last-visible-index flow, and each controller event scrolls back to the top.
 * PagingListUI then collects the controller's state with lifecycle awareness and has
 * populateLazyItems emit one keyed lazy item per list entry, in either a column or a row.
 */
package app.ui

import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Visibility
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.flow.ObserveAsEvents
import app.header.CustomHeader
import app.header.TitleHeader
import app.lazylist.ContentItem
import app.lazylist.EmptyItem
import app.lazylist.ErrorItem
import app.lazylist.FooterItem
import app.lazylist.HeaderItem
import app.lazylist.ListItem
import app.lazylist.LoadingItem
import app.lazylist.PagingList
import app.lazylist.PlaceHolderItem
import app.lazylist.RefreshItem
import app.lazylist.SpacerItem
import app.paging.ObserveLastIndex
import app.paging.ObserveStopEvent
import app.paging.PagingLazyColumn
import app.paging.PagingLazyRow
import app.paging4.PagingController
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Shows searchText as a full-width clickable label; a click hides the soft keyboard, runs the
 * search with the current text and flips the expanded flag through onExpandedChange.
 */
@Composable
fun animateSearchBar(
    searchText: String,
    isSearchBarActive: Boolean,
    showSearchBar: MutableState<Boolean>,
    modifier: Modifier,
    onSearchTextChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The click lambda reads isExpanded.value when the click happens, so it toggles from the
    // current flag rather than the value seen at composition.
    val isExpanded = remember { derivedStateOf { showSearchBar.value } }
    // Visibility is taken once, on first composition
    val visible = remember { isSearchBarActive || showSearchBar.value }
    // Entering starts at 0.9 alpha, so the fade-in is barely visible; exiting fades out over 250
    // ms.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(initialAlpha = 0.9f),
        exit = fadeOut(animationSpec = tween(250)),
    ) {
        Text(
            text = searchText,
            modifier = Modifier.fillMaxWidth().clickable {
                keyboardController?.hide()
                onSearch(searchText)
                // In searchToolbar this callback writes the expanded state, which restarts its
                // LaunchedEffect to move or clear focus.
                onExpandedChange(!isExpanded.value)
            },
        )
    }
}

/**
 * Text field shown only while showSearchBar is true; each keystroke goes to both the plain text
 * callback and the debounced search, and the keyboard's Search action runs the full search.
 */
@Composable
fun searchBar(
    searchText: String,
    showSearchBar: MutableState<Boolean>,
    focusRequester: FocusRequester,
    modifier: Modifier,
    onSearchTextChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onDebounceSearch: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Entering slides down from one full height above (offset -it), expands from the top, scales
    // from the top centre and fades in from 0.3 alpha; exiting reverses with default specs.
    AnimatedVisibility(
        visible = showSearchBar.value,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { -it }) +
            expandVertically(expandFrom = Alignment.Top) +
            scaleIn(transformOrigin = TransformOrigin(0.5f, 0.0f)) +
            fadeIn(initialAlpha = 0.3f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut() + scaleOut(),
    ) {
        OutlinedTextField(
            value = searchText,
            onValueChange = {
                onSearchTextChange(it)
                onDebounceSearch(it)
            },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                onSearch(searchText)
                focusManager.clearFocus()
            }),
        )
    }
}

/**
 * Holds the expanded flag in rememberSaveable so it survives configuration changes, while the text
 * lives in the caller's searchTextState.
 */
@Composable
fun searchToolbar(
    itemcount: Int,
    searchTextState: MutableState<String>,
    isSearchBarActive: Boolean,
    showHint: Boolean = false,
    debounceSearch: (String) -> Unit,
    search: (String) -> Unit,
) {
    val expanded = rememberSaveable { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Keyed on the flag, so the effect reruns on every change: true requests focus on the field,
    // false clears focus.
    LaunchedEffect(expanded.value) {
        if (expanded.value) {
            focusRequester.requestFocus()
        } else {
            focusManager.clearFocus()
        }
    }
    // The two setter lambdas write back into searchTextState and expanded, keeping the child
    // composables free of their own state.
    pagingContent(
        itemcount,
        searchTextState.value,
        isSearchBarActive,
        expanded,
        focusRequester,
        showHint,
        { searchTextState.value = it },
        search,
        debounceSearch,
        { expanded.value = it },
    )
}

/**
 * A caller may pass its own listState to share or keep the scroll position; otherwise one is
 * remembered here.
 */
@Composable
fun loadPagingContent(
    source: PagingController,
    content: @Composable (ListItem) -> Unit,
    isVertical: Boolean,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    spacing: Dp,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    listState: LazyListState = rememberLazyListState(),
) {
    SideEffect { }
    val scope = rememberCoroutineScope()
    // Built once for the first listState; snapshotFlow emits on every layoutInfo change and the
    // map keeps the last visible index, e.g. items 3 to 7 on screen give 7, and an empty viewport
    // gives 0.
    val lastIndexFlow = remember {
        snapshotFlow { listState.layoutInfo }
            .map { it.visibleItemsInfo.lastOrNull()?.index ?: 0 }
    }
    val owner = LocalLifecycleOwner.current
    // Hands the index flow and the lifecycle owner to ObserveLastIndex together with the
    // controller.
    ObserveLastIndex(owner, lastIndexFlow, source)
    // scrollToItem suspends, so each event launches it in the composition-bound scope, which is
    // cancelled when this composable leaves.
    ObserveAsEvents(source.eventFlow) {
        scope.launch { listState.scrollToItem(0) }
    }
    ObserveStopEvent(scope, source)
    PagingListUI(source, content, modifier, listState, isVertical, flingBehavior, contentPadding, spacing)
}

/**
 * Collects stateHolder through collectAsStateWithLifecycle, so the list only follows updates while
 * the lifecycle is at least started.
 */
@Composable
fun PagingListUI(
    source: PagingController,
    content: @Composable (ListItem) -> Unit,
    modifier: Modifier,
    listState: LazyListState,
    isVertical: Boolean,
    flingBehavior: FlingBehavior,
    contentPadding: PaddingValues,
    spacing: Dp,
) {
    val lifecycleUIState = source.stateHolder.collectAsStateWithLifecycle()
    Log.d("PAGINGDEBUG", "PagingListUI state: $lifecycleUIState")

    // Both branches pass the same arguments, and spacing becomes the gap between neighbouring
    // items along the scroll axis.
    if (isVertical) {
        PagingLazyColumn(
            modifier,
            listState,
            contentPadding,
            Arrangement.spacedBy(spacing),
            null,
            flingBehavior,
            false,
        ) {
            // Reading lifecycleUIState.value inside the list builder rebuilds the items whenever
            // the controller publishes a new PagingList.
            populateLazyItems(this, content, lifecycleUIState.value)
        }
    } else {
        PagingLazyRow(
            modifier,
            listState,
            contentPadding,
            Arrangement.spacedBy(spacing),
            null,
            flingBehavior,
            false,
        ) {
            populateLazyItems(this, content, lifecycleUIState.value)
        }
    }
}

/**
 * Lays out the toolbar pieces; expandedState drives both which widget is visible and whether the
 * count hint shows.
 */
@Composable
fun pagingContent(
    itemcount: Int,
    searchText: String,
    isSearchBarActive: Boolean,
    expandedState: MutableState<Boolean>,
    focusRequester: FocusRequester,
    showHint: Boolean,
    onSearchTextChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onDebounceSearch: (String) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
) {
    val hintVisibility = remember { Visibility.Visible }
    // Recomputed only when showHint or expanded changes; e.g. showHint true with expanded false
    // shows the count, and expanding hides it.
    val isHintShown = remember(showHint, expandedState.value) { showHint && !expandedState.value }

    ConstraintLayout(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // All three pieces pin to the parent's top; the hint and the field share the start edge,
        // and the toggle sits at the end.
        val (hintRef, toggleRef, searchRef) = createRefs()
        if (isHintShown) {
            Text(
                text = itemcount.toString(),
                modifier = Modifier.constrainAs(hintRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    visibility = hintVisibility
                },
            )
        }
        // The expanded state is passed as showSearchBar, so the toggle and the text field read the
        // same flag.
        animateSearchBar(
            searchText,
            isSearchBarActive,
            expandedState,
            Modifier.constrainAs(toggleRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            onSearchTextChange,
            onSearch,
            onExpandedChange,
        )
        searchBar(
            searchText,
            expandedState,
            focusRequester,
            Modifier.constrainAs(searchRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            onSearchTextChange,
            onSearch,
            onDebounceSearch,
        )
    }
}

/**
 * Emits exactly one lazy slot per entry, in list order, keyed by item.id; LazyList rejects
 * duplicate keys, so ids must be unique within a list.
 */
@OptIn(ExperimentalFoundationApi::class)
fun populateLazyItems(
    scope: LazyListScope,
    content: @Composable (ListItem) -> Unit,
    pagingList: PagingList,
) {
    for (item in pagingList.list) {
        // Every branch but SpacerItem hands the entry to content, which decides how each kind is
        // drawn.
        when (item) {
            is ContentItem -> scope.item(key = item.id) { content(item) }

            is PlaceHolderItem -> scope.item(key = item.id) { content(item) }

            is LoadingItem -> scope.item(key = item.id) { content(item) }

            is HeaderItem -> when (val header = item.header) {
                is TitleHeader -> if (header.sticky) {
                    // A sticky TitleHeader stays pinned at the top while the items after it
                    // scroll; non-sticky titles and CustomHeader are ordinary items.
                    scope.stickyHeader(key = item.id) { content(item) }
                } else {
                    scope.item(key = item.id) { content(item) }
                }

                is CustomHeader -> scope.item(key = item.id) { content(item) }
            }

            is ErrorItem -> scope.item(key = item.id) { content(item) }

            is EmptyItem -> scope.item(key = item.id) { content(item) }

            is FooterItem -> scope.item(key = item.id) { content(item) }

            is RefreshItem -> scope.item(key = item.id) { content(item) }

            is SpacerItem -> scope.item(key = item.id) { Spacer(Modifier) }
        }
    }
}

const val NONE = 0
