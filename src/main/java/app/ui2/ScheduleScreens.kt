/*
 * Hosts the schedule filter-results screen and a pass-access detail block as composables grouped
 * in one object. ScheduleScreen takes a view model from its caller or builds one through Hilt's
 * assisted factory with the filter and refresh flag. It then restores any saved view state once
 * and feeds its items, state holders and method references to the view model into MeetingsContent.
 * Back presses go to the view model, and the navigation events it emits are routed to
 * handleNavigationEvent with the current navigator and context.
 */
package app.ui2

import app.ui.ViewModelStateHandler
import android.content.Context
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.BackHandlerEffect
import app.effects2.EffectHandler
import app.common.NavigationEventsHandler
import app.filter.FilterResultsViewModel
import app.filter.handleNavigationEvent
import app.filter.model.SessionsFilterUIModel
import app.navigation.LocalNavigator
import app.pass.PassAccess
import agenda.FilterResultsViewState

object ScheduleScreens {

@Composable
fun ScheduleScreen(
    sessionsFilter: SessionsFilterUIModel,
    isRefreshing: Boolean,
    nullableViewModel: FilterResultsViewModel? = null,
) {
    // A view model passed in is used as is; otherwise the factory gets the filter and refresh
    // flag, which matter only when Hilt creates a new instance for this destination.
    val viewModel = nullableViewModel ?: hiltViewModel<FilterResultsViewModel, FilterResultsViewModel.Factory>(
        creationCallback = { factory -> factory.create(sessionsFilter, isRefreshing) }
    )
    ViewModelStateHandler(viewModel)
    val navigationController = LocalNavigator.current
    val context: Context = LocalContext.current
    // Keyed on the view model, so the back callback is rebuilt if a different instance arrives.
    val onBackUpClicked: () -> Unit = remember(viewModel) { { viewModel.onBackClicked() } }
    BackHandlerEffect(onBack = onBackUpClicked)
    // Restores the previously saved view state, if any
    val filterResult: FilterResultsViewState = remember {
        (viewModel.savedViewState() as FilterResultsViewState?) ?: FilterResultsViewState()
    }
    // The values below are remembered without keys, so they come from the view state restored on
    // first composition and stay fixed afterwards.
    val filterItems = remember { filterResult.items }
    val hasFilterItems = remember { derivedStateOf { filterItems.size } }
    val isFilterApplied = remember { filterResult.networkError }
    val isVisible = remember { filterResult.isRefreshing }
    // Reading .value here subscribes ScheduleScreen to both states, so it recomposes when either
    // one changes.
    val filterApplied: Boolean = isFilterApplied.value
    val visible: Boolean = isVisible.value
    // The block returns false for every pair of keys, so shouldAnimate is always false.
    val shouldAnimate: Boolean = remember(filterApplied, visible) { false }
    // Method references are remembered so MeetingsContent receives the same function instances
    // across recompositions.
    val onApplyClicked = remember { viewModel::onApplyClicked }
    val onClearClicked = remember { viewModel::onClearClicked }
    val onCloseClicked = remember { viewModel::onCloseClicked }
    val onRetryClicked = remember { viewModel::onRetryClicked }
    val onSortClicked = remember { viewModel::onSortClicked }
    val onRefresh = remember { viewModel::onRefresh }
    val onItemClicked = remember { viewModel::onItemClicked }
    val onFilterChanged = remember { viewModel::onFilterChanged }
    // The first argument is the plain Modifier and one callback is a no-op.
    MeetingsContent(
        Modifier, shouldAnimate, isVisible, onApplyClicked, onClearClicked, hasFilterItems, filterItems,
        onCloseClicked, onRetryClicked, onSortClicked, onRefresh, onItemClicked, { }, onFilterChanged
    )
    NavigationEventsHandler(viewModel) { event ->
        handleNavigationEvent(event, navigationController, context)
    }
    EffectHandler(viewModel) { }
}

@JvmStatic
@Composable
fun PassAccessDetails(
    passAccess: PassAccess,
    titleColor: Color,
    valueColor: Color,
    iconColor: Color,
) {
    ConstraintLayout(modifier = Modifier.wrapContentSize()) {
        PassAccessDetailsContent(passAccess, titleColor, valueColor, iconColor)
    }
}
}
