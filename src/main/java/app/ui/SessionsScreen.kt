/*
 * Composes the bookmarks screen. It resolves a FavouritesViewModel, reads its sessions state once,
 * and lays out a toolbar, venue tabs shown only when venues exist, and a refreshable wrapper
 * around the session list. View model events are handled after the layout, and the dialogs are
 * attached last. adjustRangeAfterDeletion is a separate helper that shifts or shrinks a text range
 * after other text was deleted.
 */
package app.ui

import app.modifiers.screenStyle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.components.AppToolbar
import app.components.RefreshableContent
import app.components.VenueTabs
import app.events.handleSessionsEvent
import app.navigation.LocalNavController
import app.state.SessionsState
import app.sync2.FavouritesViewModel

object SessionsScreen {

/** The favourites screen; a null view model is resolved here. */
@Composable
fun SessionsContent(nullableViewModel: FavouritesViewModel?) {
    // A non-null argument wins, so callers can inject a view model. Otherwise Hilt supplies one
    // scoped to the current owner.
    val viewModel = nullableViewModel ?: hiltViewModel<FavouritesViewModel>()
    ViewModelStateHandler(viewModel)

    val context = LocalContext.current
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // remember has no keys, so the state object, its venues and its selectedVenue holder are
    // captured on first composition. Later changes come only through their observable values.
    val sessionsState = remember { viewModel.sessionsState ?: SessionsState() }
    val venues = remember { sessionsState.venues }
    val selectedVenue = remember { sessionsState.selectedVenue }
    val listState = rememberLazyListState()
    // Remembering the lambda gives RefreshableContent the same instance on every recomposition.
    val onRefresh = remember { { viewModel.refresh() } }
    val navController = LocalNavController.current
    // Stays null when the view model has no sessions state, and the isRefreshing test then reads
    // false.
    val isRefreshingState = remember { viewModel.sessionsState?.isRefreshing }

    // Go back to the top of the list whenever another venue is selected
    LaunchedEffect(selectedVenue.value) {
        // The effect restarts whenever the selected venue value changes, and jumps to the first
        // item without animation.
        listState.scrollToItem(0)
    }

    val selectedTab = remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .fillMaxSize()
            .screenStyle(0)
    ) {
        AppToolbar(
            title = stringResource(R.string.bookmarks),
            icon = R.drawable.ic_forward,
            modifier = Modifier
                .padding(horizontal = dimensionResource(2131100738))
                .height(64.dp),
            onClick = { viewModel.onToolbarActionClick() }
        )

        // When no venue is selected, the tabs fall back to index 0.
        if (venues.isNotEmpty()) {
            VenueTabs(
                venues = venues,
                selectedIndex = sessionsState.selectedVenue.value?.index ?: 0
            )
        }

        RefreshableContent(
            isRefreshing = isRefreshingState?.value == true,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize()
        ) {
            SessionsList(viewModel, listState, selectedTab)
        }
    }

    // Each event is forwarded with the context, the back dispatcher (null when no owner is
    // present) and the nav controller.
    ObserveEvents(viewModel) { event ->
        handleSessionsEvent(event, viewModel, context, backDispatcher, navController)
    }
    SessionsDialogs(viewModel)
}
}

/**
 * Moves [range] so that it stays consistent after the text in [deletedRange] was removed.
 */
fun adjustRangeAfterDeletion(
    range: TextRange,
    deletedRange: TextRange
): TextRange {
    // min and max put the range in order, so a reversed selection comes back in forward order.
    var start = range.min
    var end = range.max
    // Strict comparisons mean a deletion that only touches an edge does not count as overlap. For
    // range 5..10: deleting 4..12 gives 4..4, deleting 6..8 gives 5..8, deleting 3..7 gives 3..6,
    // and deleting 8..12 gives 5..8.
    if (deletedRange.min < range.max && range.min < deletedRange.max) {
        if (deletedRange.min <= range.min && range.max <= deletedRange.max) {
            // The whole range was deleted
            start = deletedRange.min
            end = start
        } else if (range.min <= deletedRange.min && deletedRange.max <= range.max) {
            // The deletion lies inside the range
            end -= deletedRange.length
        } else if (start < deletedRange.max && deletedRange.min <= start) {
            // The deletion covers the start of the range
            start = deletedRange.min
            end -= deletedRange.length
        } else {
            // The deletion covers the end of the range
            end = deletedRange.min
        }
    } else if (end > deletedRange.min) {
        // The deletion lies before the range
        start -= deletedRange.length
        // With no overlap and end after the deletion start, the deletion must end at or before
        // range.min. Deleting 2..4 from 5..10 gives 3..8. A deletion after the range leaves it
        // unchanged.
        end -= deletedRange.length
    }
    return TextRange(start, end)
}
