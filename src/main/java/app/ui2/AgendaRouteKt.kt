/*
 * Connects a FavouritesViewModel, injected by Hilt by default, to MembersScreen. State holders
 * from the view model's DirectoryViewState are remembered and passed by position, together with
 * callbacks that navigate, send a query-change intent or ask for a retry. While composed, the
 * route installs an activity-event handler on the hosting HomeActivity. ViewModelStateHandler and
 * ViewModelEventsHandler then attach the view model, and its events are sent to handleEvent.
 */
package app.ui2

import android.content.ContextWrapper
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.favorites3.FavouritesViewModel
import app.navigation.LocalNavController
import app.ui.ViewModelEventsHandler
import app.ui.ViewModelStateHandler
import app.directory.intent.DirectoryViewState
import app.directory.intent.DirectoryIntent
import app.navigation.destinations.FavouritesDestination
import app.ic.FavouritesArgs
import com.selderia.techne_summit.modules.home.presentation.HomeActivity

const val defaultIndex = 0

@Composable
fun AgendaRoute(
    viewModel: FavouritesViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val navController = LocalNavController.current

    // Remembered without keys, so the same state object is kept for the life of this composition.
    // A non-null view state of another type throws ClassCastException at the cast; a null one is
    // replaced by a new DirectoryViewState.
    val viewState = remember {
        viewModel.getViewState() as DirectoryViewState? ?: DirectoryViewState()
    }
    // Each local below is passed to MembersScreen's parameter of its place (home/HomeScreenContent.java's order).
    val screenEvents = remember { viewModel.membersSource }
    val isRefreshing = remember { viewState.favouritesList }
    val sharedState = viewModel.memberList
    // Both values are read again on every recomposition and are used only as keys for sessions.
    // Its block re-runs when the favourites list or its size changes, and each run returns
    // viewState.filterList again.
    val currentSessions = (viewModel.getViewState() as DirectoryViewState?)?.favouritesList?.value
    val currentSessionsCount = (viewModel.getViewState() as DirectoryViewState?)?.favouritesList?.value?.size
    val sessions = remember(currentSessions, currentSessionsCount) { viewState.filterList }
    val showNetworkError = remember { viewState.searchString }
    // Whether the search field takes text.
    val currentDayState = remember(viewState.selectedFilter.value?.filterId) { viewState.searchEnabled }
    val selectedDay = remember { viewState.selectedFilter }
    val sessionDay = remember { (viewModel.getViewState() as DirectoryViewState?)?.networkError }
    val isTimeLineClicked = remember { viewState.isErrorMessageVisible }
    val isOpeningAnotherScreen = remember { viewState.isOpenNewScreen }
    // Evaluated once at first composition, so later changes to memberList do not update this flag.
    val isSessionsEmpty = remember {
        sharedState.value.items.isEmpty()
    }
    // indexOfFirst gives -1 when no filter is selected, which takeIf turns into null and the elvis
    // turns into 0. For example, selections false, true, true give 1.
    val initialDayIndex = remember { viewState.filterList.indexOfFirst { it.isSelected }.takeIf { it >= 0 } ?: 0 }
    val hasSessions = remember { viewState.selectedFilter }
    val selectedTimeLineItem = remember { viewState.isFavoritesLoading }
    val disableSessionsScrollToPosition = remember { derivedStateOf { viewState.searchString.value.isEmpty() } }
    val showMyAgendaScreen = remember { derivedStateOf { viewState.favouritesList.value.isEmpty() } }
    // filterId is read when the callback runs, not when it is remembered.
    val onRetryClicked = remember { { navController.navigate(FavouritesDestination(FavouritesArgs(viewState.filterId)).route) } }
    val onTabChanged: (String) -> Unit = remember { { viewModel.screenEvents(DirectoryIntent.QueryTextChanged(it)) } }
    val onFilterIconClicked = remember { { viewModel.onRetryClicked() } }
    val timeLineItems = remember { (viewModel.getViewState() as DirectoryViewState?)?.isRefreshing }

    // Walks the context wrappers to find the hosting HomeActivity
    val activity: HomeActivity? = run {
        if (context is HomeActivity) return@run context
        var currentContext = context
        // Each pass unwraps one baseContext layer, so an activity wrapped twice is reached after
        // two steps.
        do {
            if (currentContext !is ContextWrapper) return@run null
            currentContext = currentContext.baseContext
        } while (currentContext !is HomeActivity)
        currentContext as HomeActivity
    }
    if (activity != null) {
        // Keyed only on viewModel, so the lambda keeps its identity across recompositions; the
        // identity check on dispose depends on this.
        val stateHandler: (Any?) -> Unit = remember(viewModel) { { viewModel.onActivityEvent(it) } }
        // Reassigned on every recomposition, which replaces any handler set elsewhere in the
        // meantime.
        activity.stateHandler = stateHandler
        DisposableEffect(activity, stateHandler) {
            onDispose {
                // Clears the field only if it still holds this route's handler, so a handler
                // installed later by another composition survives.
                if (activity.stateHandler === stateHandler) activity.stateHandler = null
            }
        }
    }

    MembersScreen(
        screenEvents,
        sessions,
        showNetworkError,
        currentDayState,
        selectedDay,
        sessionDay,
        isTimeLineClicked,
        onRetryClicked,
        isOpeningAnotherScreen,
        onTabChanged,
        isSessionsEmpty,
        onFilterIconClicked,
        initialDayIndex,
        hasSessions,
        timeLineItems,
        isRefreshing,
        selectedTimeLineItem,
        disableSessionsScrollToPosition,
        showMyAgendaScreen
    )
    ViewModelStateHandler(viewModel)
    // The event callback is rebuilt whenever one of its captured dependencies changes, so
    // handleEvent never receives a stale context, scope, controller or list state.
    ViewModelEventsHandler(
        viewModel,
        remember(viewModel, context, navController, coroutineScope, listState) {
            { event -> viewModel.handleEvent(event, context, coroutineScope, navController, listState) }
        }
    )
}
