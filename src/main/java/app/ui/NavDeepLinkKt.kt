/*
 * Composes an agenda filter screen backed by ReminderSettingsViewModel. The view model's current
 * state is captured once, and its fields feed derived states for the toggle, counts and labels.
 * Integer-indexed dispatcher objects become the screen's callbacks. These drive
 * BririDexSheetContent as main content and FilterOptionsSheet as sheet content inside a
 * ModalSheetLayout. Navigation and view-model handlers are wired after the layout is emitted.
 */
package app.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import agenda.filter.BririDexOptionsViewState
import app.R
import app.navigation.LocalNavController
import app.flow3.AgendaNavLambda
import app.flow3.BririDexSheetContent
import app.flow3.AgendaStateLambda
import app.flow3.ListStateFunction
import app.flow3.NavigationEventDispatcher
import app.flow3.ReminderSettingsViewModel
import app.flow3.SelectedCountFunction
import app.flow3.currentState
import app.ui.ViewModelSupport.ViewModelContent
import app.ui.ViewTreeUtils.ContextEffect
import app.ui2.ModalSheetLayout

@Composable
fun NavHostContent(
    flag: Boolean,
    nullableViewModel: ReminderSettingsViewModel? = null,
) {
    // An injected view model takes precedence; Hilt supplies one only when the parameter is null.
    val viewModel = nullableViewModel ?: hiltViewModel<ReminderSettingsViewModel>()
    val navController = LocalNavController.current
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The state is read once and kept; a null current state falls back to a default
    // BririDexOptionsViewState.
    val initialState = remember { viewModel.currentState() ?: BririDexOptionsViewState() }
    // Despite its name, isAdmin's value is read as an Int below and becomes the checked count in
    // the tracks label. selectedTrackItems plays the same role for venues.
    val isAdmin = remember { derivedStateOf(SelectedCountFunction(initialState, 0)) }
    val selectedTrackItems = remember { derivedStateOf(SelectedCountFunction(initialState, 1)) }
    // Each field is taken from the first-composition snapshot and is not re-read on later
    // recompositions.
    val sessionTypeData = remember { initialState.sessionTypes }
    val tracksData = remember { initialState.tracks }
    val daysData = remember { initialState.days }
    val timeRangeData = remember { initialState.timeRange }
    val sheetData = remember { initialState.sheetData }
    val venuesData = remember { initialState.venues }
    val refreshData = remember { initialState.isRefreshing }
    val networkError = remember { initialState.networkError }

    // The sheet starts hidden and skips the half-expanded stop, so it moves only between hidden
    // and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // derivedStateOf recomputes this Boolean when a state it reads changes, and readers recompose
    // only when the result flips.
    val listState = remember { derivedStateOf { ListStateFunction(daysData, 0).invoke() as Boolean } }
    val scope = rememberCoroutineScope()

    // Keyed on the current Boolean, this callback swaps between dispatcher index 0 (true) and 1
    // (false) whenever listState flips.
    val onToggle = remember(listState.value) {
        if (listState.value) NavigationEventDispatcher(viewModel, 0) else NavigationEventDispatcher(viewModel, 1)
    }
    // Remembered without keys, each callback keeps one instance across recompositions, bound to
    // the view model from the first composition.
    val onTrackSelect = remember { NavigationEventDispatcher(viewModel, 2) }
    val onDaySelect = remember { NavigationEventDispatcher(viewModel, 3) }
    val onTimeRangeSelect = remember { NavigationEventDispatcher(viewModel, 4) }
    val onApply = remember { NavigationEventDispatcher(viewModel, 5) }
    val onReset = remember { NavigationEventDispatcher(viewModel, 6) }
    val onClearSelection = remember { AgendaStateLambda(viewModel, 0) }
    val onSheetDismiss = remember { NavigationEventDispatcher(viewModel, 7) }
    val onMakeAvailable = remember { AgendaStateLambda(viewModel, 1) }
    val onSheetConfirm = remember { NavigationEventDispatcher(viewModel, 8) }

    // The first commit's counts (SelectedCountFunction) read "n of m" on the tracks and venues rows;
    // reset is enabled once anything is checked.
    val context = LocalContext.current
    // For example, 2 checked tracks out of 5 passes (2, 5) to the format string; a null track list
    // makes the total 0.
    val tracksSelected = remember { derivedStateOf { context.getString(R.string.filter_options_checked_count, isAdmin.value as Int, tracksData?.size ?: 0) } }
    val venuesSelected = remember { derivedStateOf { context.getString(R.string.filter_options_checked_count, selectedTrackItems.value as Int, venuesData?.size ?: 0) } }
    val filterState = remember {
        // True when listState is set, a session type is checked, or either count is above zero. A
        // null session type list counts as unchecked through the == true comparison.
        derivedStateOf { listState.value || sessionTypeData?.any { it.isChecked } == true || isAdmin.value as Int > 0 || selectedTrackItems.value as Int > 0 }
    }

    ModalSheetLayout(
        content = {
            BririDexSheetContent(
                daysData,
                sessionTypeData,
                timeRangeData,
                networkError.value,
                initialState.showTracksShimmer,
                initialState.showVenusShimmer,
                listState,
                filterState,
                onClearSelection,
                { onTrackSelect() },
                { onDaySelect() },
                { onReset() },
                { onToggle() },
                { onTimeRangeSelect() },
                { onApply() },
                tracksSelected,
                venuesSelected,
            )
        },
        sheetContent = { FilterOptionsSheet(sheetData, onClearSelection, onMakeAvailable, onSheetDismiss, onSheetConfirm) },
        sheetState = sheetState,
    )

    // Rebuilt whenever scope, sheet state, back dispatcher, nav controller or flag changes, so it
    // never holds a stale one. sheetState is the same instance the layout above uses.
    val onNavigate = remember(scope, sheetState, onBackPressedDispatcher, navController, flag) {
        AgendaNavLambda(scope, onBackPressedDispatcher, navController, flag, sheetState)
    }
    // These run after the layout on each composition of this function, all with the same view
    // model instance.
    ViewModelStateHandler(viewModel)
    ViewModelContent(viewModel, onNavigate)

    // The effect receives the view model with an empty action block.
    ContextEffect(viewModel) { }
}
