package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.meeting.MeetingDetailViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * The meeting-details screen, kept callable as LocaleContextUtil.LanguageSettingsScreen. It lives in
 * its own file so that LocaleContextUtil builds without the meeting-details screen.
 */
@Composable
fun LocaleContextUtil.LanguageSettingsScreen(
    viewModel: MeetingDetailViewModel? = null
) {
    // A null view model is resolved from the composition's view-model store owner.
    val viewModel = viewModel ?: run {
        // Fails with this message when no owner is present in the composition, before any
        // factory is built.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = ViewModelHelper.createHiltViewModelFactory(viewModelStoreOwner)
        androidx.lifecycle.viewmodel.compose.viewModel(
            MeetingDetailViewModel::class.java,
            viewModelStoreOwner,
            factory = factory,
            extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        )
    }
    val navController = LocalNavController.current
    val context = LocalContext.current
    val toolbarState = rememberToolbarState()
    val systemUiController = rememberSystemUiController()
    // derivedStateOf makes readers recompose only when isCollapsed flips, not on every toolbar
    // state change.
    val isToolbarCollapsed = remember { derivedStateOf { toolbarState.isCollapsed } }
    // Keyed on the collapsed flag so the status bar content is applied again each time it
    // changes; there is nothing to undo on dispose.
    DisposableEffect(systemUiController, isToolbarCollapsed.value) {
        systemUiController.statusBarDarkContentEnabled = isToolbarCollapsed.value
        onDispose { }
    }
    // Reuse the state kept by the view model, if any
    val state = remember { viewModel.viewState ?: MeetingDetailsViewState() }
    val meeting = remember { state.meeting }
    val members = remember { state.members }
    val dialogState = remember { state.dialogState }
    val isRefreshing = remember { state.isRefreshing }
    val networkError = remember { state.networkError }
    val onRefresh = remember { { viewModel.refresh() } }
    val onRetry = remember { { viewModel.retry() } }
    val onMemberSelected = remember { viewModel::onMemberSelected }
    val onDismissDialog = remember { { viewModel.dismissDialog() } }
    val onConfirmDialog = remember { { viewModel.confirmDialog() } }
    val onShare = remember { { viewModel.share(context) } }
    val onOpenLink = remember { ::openLink }
    val onOpenMap = remember { ::openMap }
    MeetingDetailContent(
        networkError,
        isRefreshing,
        toolbarState,
        onRetry,
        onRefresh,
        onShare,
        meeting,
        members,
        dialogState,
        onMemberSelected,
        onDismissDialog,
        onConfirmDialog
    )
    // The handler lambda is rebuilt only when the nav controller, context or view model
    // changes.
    val onEvent = remember(navController, context, viewModel) {
        { event: MeetingDetailEvent ->
            handleMeetingDetailEvent(event, navController, onOpenLink, onOpenMap, context, viewModel)
        }
    }
    MeetingDetailEventHandler(viewModel, onEvent)
    MeetingDetailDialogs(viewModel)
}
