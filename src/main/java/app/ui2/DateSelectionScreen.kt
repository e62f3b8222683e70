/*
 * Shows the agenda list for date selection by wiring a sessions view model into AgendaContent. The
 * view model comes from the caller or from Hilt, and a picker result that arrives through the
 * result recipient is passed on to it. Each state holder is taken from one AgendaViewState
 * instance captured on first composition, and callbacks are remembered method references so their
 * identity stays stable. While composed, the screen installs a handler on the hosting HomeActivity
 * and clears it on disposal. InputField and AgendaEffects are added after the content.
 */
package app.ui2

import app.ui.ViewModelStateHandler
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.agenda.ui2.SessionsViewModel
import app.agenda3.AgendaViewState
import app.agenda3.OpenPendingEvent
import app.agenda3.filterVisibleSessions
import com.ramcosta.composedestinations.result.ResultRecipient
import app.navigation.LocalNavController
import app.navigation.destinations.AgendaDateSelectionDestination
import app.ui.AgendaContent
import app.ui.AgendaEffects
import app.ui.InputField
import app.ui.scroll
import com.ramcosta.composedestinations.result.NavResult
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import app.navigation.destinations.AgendaDateSelectionArgs
import app.navigation.destinations.AgendaDetailsDestination
import timeline.PickerResult

@Composable
fun DateSelectionScreen(
    viewModel: SessionsViewModel? = null,
    topViewModel: ResultRecipient<AgendaDateSelectionDestination, PickerResult>,
) {
    // A passed view model takes precedence; only when the argument is null is one obtained through
    // Hilt.
    val viewModel = viewModel ?: hiltViewModel<SessionsViewModel>()
    ViewModelStateHandler(viewModel)
    val navController: NavHostController = LocalNavController.current
    val context: Context = LocalContext.current

    // Keyed on the view model so the listener identity only changes with it, though onNavResult
    // is called on every recomposition.
    val onSessionToggled = remember(viewModel) { viewModel::onDateSelectionResult }
    // Only a delivered value reaches the view model, and any other result, such as a cancelled
    // picker, is dropped. The picker opened by onDatePickerClicked below reports back here.
    topViewModel.onNavResult { if (it is NavResult.Value) onSessionToggled(it.value) }

    // Read once on first composition, and a null state value falls back to a fresh default
    // AgendaViewState. The unkeyed remember blocks that follow pull holders out of this one
    // instance, so they keep referring to it for the life of the screen.
    val uiState = remember { viewModel.state.value as AgendaViewState? ?: AgendaViewState() }
    val sessionsWithHeaders = remember {
        uiState.sessionsWithHeaders
    }
    val sessionsDatesList = remember {
        uiState.sessionsDatesList
    }
    val userAgendaItems = remember {
        uiState.userAgendaItems
    }
    val chosenDay = remember {
        uiState.chosenDay
    }
    val networkError = remember {
        uiState.networkError
    }
    val disableSessionsScrollToPosition = remember {
        uiState.disableSessionsScrollToPosition
    }
    val showMyAgendaScreen = remember {
        uiState.showMyAgendaScreen
    }
    val timeLineItems = remember {
        uiState.timeLineItems
    }
    val searchText = remember {
        uiState.searchText
    }
    val searchFocused = remember {
        uiState.searchFocused
    }
    val listScrollIndex = remember {
        uiState.listScrollIndex
    }
    val selectedTimeLineItem = remember {
        uiState.selectedTimeLineItem
    }
    // Rebuilt only when one of these three values changes. Between rebuilds, derivedStateOf
    // recomputes whenever state read inside its block changes.
    val displayedSessions = remember(
        showMyAgendaScreen.value,
        networkError.value,
        disableSessionsScrollToPosition.value,
    ) {
        derivedStateOf {
            filterVisibleSessions(
                selectedTimeLineItem,
                showMyAgendaScreen,
                networkError,
                sessionsDatesList,
                disableSessionsScrollToPosition,
                userAgendaItems,
            )
        }
    }
    val selectedFilters = remember {
        uiState.selectedFilters
    }
    // With the error message visible the content gets a plain Modifier, otherwise scroll is
    // applied to it. Keying on the flag rebuilds the modifier whenever it flips.
    val contentModifier = remember(uiState.isErrorMessageVisible.value) {
        if (uiState.isErrorMessageVisible.value) Modifier else scroll(Modifier)
    }
    val isRefreshing = remember {
        uiState.isRefreshing
    }
    // Captures the context from first composition and hands it to selectSession.
    val selectSessionAndReturnHome = remember {
        { viewModel.selectSession(context) }
    }

    // The screen may be hosted in a wrapped context, so unwrap it to find the activity
    var currentContext: Context = context
    // Stops at the first HomeActivity or at the first context that is not a wrapper. In the second
    // case the cast below yields null and no handler is installed.
    while (currentContext !is HomeActivity && currentContext is ContextWrapper) {
        currentContext = currentContext.baseContext
    }
    val homeActivity = currentContext as? HomeActivity
    if (homeActivity != null) {
        // Keyed on the captured state, so the same function reference is reassigned on each
        // recomposition and the identity check on disposal can match it.
        val stateHandler: (Any?) -> Unit = remember(uiState) { uiState::onHomeEvent }
        homeActivity.stateHandler = stateHandler
        DisposableEffect(homeActivity, stateHandler) {
            onDispose {
                // Clears the slot only while it still holds this screen's handler, so a handler
                // installed later by another screen stays in place.
                if (homeActivity.stateHandler === stateHandler) homeActivity.stateHandler = null
            }
        }
    }

    // Both scroll callbacks pass the captured state instance along with the list index.
    val onHeaderInViewport = remember {
        { index: Int -> viewModel.onHeaderInViewport(uiState, index) }
    }
    val onSessionsScrolled = remember {
        { index: Int -> viewModel.onSessionsScrolled(uiState, index) }
    }
    val onRefresh = remember { viewModel::onRefresh }
    val onDaySelected = remember { viewModel::onDaySelected }
    val onRetry = remember { viewModel::onRetry }
    val onSearchTextChanged = remember { viewModel::onSearchTextChanged }
    val onSessionClicked = remember { viewModel::onSessionClicked }
    val onMyAgendaClicked = remember { viewModel::onMyAgendaClicked }
    val onTimeLineItemSelected = remember { viewModel::onTimeLineItemSelected }
    val onFavouriteClicked = remember { viewModel::onFavouriteClicked }
    // The filter button opens the filter options (BririDexOptionsDestination) for the open tab.
    val onFilterClicked = remember(navController) {
        { navController.navigate("agenda_filter_options_screen?isMyAgenda=${showMyAgendaScreen.value}") }
    }
    val onClearSearch = remember { viewModel::onClearSearch }
    val onDismissError = remember { viewModel::onDismissError }
    val onScrollHandled = remember { viewModel::onScrollHandled }

    // Arguments up to userAgendaItems bind by position, so their order must follow AgendaContent's
    // parameter list. Named arguments follow them.
    AgendaContent(
        isRefreshing.value,
        contentModifier,
        chosenDay,
        onRefresh,
        timeLineItems,
        onDaySelected,
        searchText,
        networkError,
        displayedSessions,
        onRetry,
        selectSessionAndReturnHome,
        sessionsDatesList,
        onSearchTextChanged,
        onFavouriteClicked,
        onSessionClicked,
        onMyAgendaClicked,
        onTimeLineItemSelected,
        onFilterClicked,
        onClearSearch,
        onDismissError,
        onScrollHandled,
        selectedFilters,
        searchFocused,
        listScrollIndex,
        onHeaderInViewport,
        onSessionsScrolled,
        selectedTimeLineItem,
        userAgendaItems,
        // The body's own inputs beyond the given ones: the open tab, its sessions and each tab's
        // load failure, the header's pending icon and the day row's date picker.
        showMyAgendaScreen = showMyAgendaScreen,
        sessionsWithHeaders = sessionsWithHeaders,
        sessionsNetworkError = uiState.sessionsNetworkError,
        myAgendaNetworkError = uiState.myAgendaNetworkError,
        onPendingIconClicked = { viewModel.handleEvent(OpenPendingEvent) },
        onDatePickerClicked = {
            navController.navigate(AgendaDateSelectionDestination(AgendaDateSelectionArgs(sessionsDatesList.toTypedArray())).route)
        },
    )
    // Each session id becomes a navigation to the details destination for that id.
    val sessionNavigationListener = remember(navController, context) {
        { sessionId: Int ->
            navController.navigate(AgendaDetailsDestination(sessionId).route)
        }
    }
    // Composed after the content with the same view model, and InputField receives the details
    // navigation callback.
    InputField(viewModel, sessionNavigationListener)
    AgendaEffects(viewModel)
}
