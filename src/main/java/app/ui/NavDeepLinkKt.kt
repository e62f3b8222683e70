package app.ui

import android.os.Parcelable
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import agenda.filter.BririDexOptionsViewState
import app.errors.LocalNavController
import app.flow3.BririDexContent
import app.flow3.BririDexLambda
import app.flow3.AgendaNavLambda
import app.flow3.AgendaStateLambda
import app.flow3.ListStateFunction
import app.flow3.NavigationEventDispatcher
import app.flow3.ReminderSettingsViewModel
import app.flow3.SelectedCountFunction
import app.flow3.TicketComposable
import app.lifecycle.NavArgsHolder
import app.ui2.ModalSheetLayout

@Composable
fun NavHostContent(
    flag: Boolean,
    viewModel: ReminderSettingsViewModel = hiltViewModel(),
) {
    val navController = LocalNavController.current
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The state is read once and kept; a null current state falls back to a default
    // BririDexOptionsViewState.
    val initialState = remember { viewModel.currentState() ?: BririDexOptionsViewState() }
    val isAdmin = remember { derivedStateOf(SelectedCountFunction(initialState, 0)) }
    val selectedTrackItems = remember { derivedStateOf(SelectedCountFunction(initialState, 1)) }
    // These hold the objects taken from the initial state, not copies re-read on each
    // recomposition.
    val sessionTypeData = remember { initialState.sessionTypes }
    val tracksData = remember { initialState.tracks }
    val daysData = remember { initialState.days }
    val timeRangeData = remember { initialState.timeRange }
    val sheetData = remember { initialState.sheetData }
    val venuesData = remember { initialState.venues }
    // Reset to false whenever either of these flags changes
    val isLoading = remember(sheetData.value, venuesData.value) { false }
    val refreshData = remember { initialState.isRefreshing }
    val networkError = remember { initialState.networkError }

    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // Derived from daysData, so listState only changes when the state it reads changes.
    val listState = remember { derivedStateOf(ListStateFunction(daysData, 0)) }
    val filterState = remember {
        derivedStateOf(BririDexLambda(daysData, tracksData, timeRangeData, isAdmin, selectedTrackItems, 0))
    }
    val scope = rememberCoroutineScope()

    // Rebuilt whenever listState.value flips, so the toggle uses dispatcher 0 while it is true and
    // 1 while it is false.
    val onToggle = remember(listState.value) {
        if (listState.value) NavigationEventDispatcher(viewModel, 0) else NavigationEventDispatcher(viewModel, 1)
    }
    // Each handler is remembered once so the same instance is passed to the content on every
    // recomposition.
    val onTrackSelect = remember { NavigationEventDispatcher(viewModel, 2) }
    val onDaySelect = remember { NavigationEventDispatcher(viewModel, 3) }
    val onTimeRangeSelect = remember { NavigationEventDispatcher(viewModel, 4) }
    val onApply = remember { NavigationEventDispatcher(viewModel, 5) }
    val onReset = remember { NavigationEventDispatcher(viewModel, 6) }
    val onClearSelection = remember { AgendaStateLambda(viewModel, 0) }
    val onSheetDismiss = remember { NavigationEventDispatcher(viewModel, 7) }
    val onMakeAvailable = remember { AgendaStateLambda(viewModel, 1) }
    val onSheetConfirm = remember { NavigationEventDispatcher(viewModel, 8) }

    ModalSheetLayout(
        content = rememberComposableLambda(
            -1819713264,
            true,
            BririDexContent(
                tracksData,
                daysData,
                timeRangeData,
                isLoading,
                refreshData,
                networkError,
                listState,
                filterState,
                onClearSelection,
                onTrackSelect,
                onDaySelect,
                onTimeRangeSelect,
                onToggle,
                onApply,
                onReset,
                isAdmin,
                selectedTrackItems,
            ),
        ),
        sheetContent = rememberComposableLambda(
            -1696809327,
            true,
            TicketComposable(sessionTypeData, onSheetDismiss, onSheetConfirm, onClearSelection, onMakeAvailable),
        ),
        sheetState = sheetState,
    )

    // Rebuilt when any key changes, including flag, so navigation never runs with a stale
    // controller, dispatcher or sheet state.
    val onNavigate = remember(scope, sheetState, onBackPressedDispatcher, navController, flag) {
        AgendaNavLambda(scope, onBackPressedDispatcher, navController, flag, sheetState)
    }
    ViewModelContent(viewModel, onNavigate)

    ContextEffect(viewModel) { }
}

/**
 * Stores the result on the previous back stack entry and navigates up.
 */
fun handleDeepLink(navArgs: NavArgsHolder, parcelable: Parcelable?) {
    val navController = navArgs.navController
    // Null when there is no previous entry; then nothing is stored, but navigateUp still runs.
    val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
    if (savedStateHandle != null) {
        // Both values are written before navigateUp so the previous entry can read them once it is
        // shown again.
        savedStateHandle[navArgs.destinationKey] = false
        savedStateHandle[navArgs.routeName] = parcelable
    }
    navController.navigateUp()
}
