/*
 * Hosts the exhibitor screen and a few suspend helpers; the file-level suppression permits
 * references outside normal Kotlin visibility. ExhibitorScreen reuses the view model's
 * ExhibitorScreenState or creates one, takes its state holders once, builds stable callbacks that
 * forward to UserViewModel, and places the content and info sheet in a modal sheet. UI actions
 * from the view model go to handleExhibitorAction together with lambdas that show or hide the
 * sheet. runGuarded restarts a block on snapshot changes, animateToAnchor drives an anchored drag
 * toward a target, and showConfirmDialog shows a confirm alert tied to dismissError.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.MutatePriority
import androidx.compose.material.AnchoredDragFinishedSignal
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExhibitorScreen(
    viewModel: UserViewModel,
    isRouteVisible: Boolean,
) {
    (viewModel.screenState as ExhibitorScreenState?)?.isRouteVisible?.value = isRouteVisible

    val context = LocalContext.current
    // walks up the ContextWrapper chain to the hosting activity
    val activity = run {
        var current: Context = context
        while (current !is MainActivity) {
            // A context that is neither MainActivity nor a ContextWrapper ends the search, so
            // activity can be null and that null reaches the action handler.
            if (current !is ContextWrapper) return@run null
            current = current.baseContext
        }
        current
    }
    val navController = LocalNavController.current
    val scope = rememberCoroutineScope()

    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // This is remembered without a key, so it is picked once. A state created here because
    // screenState was null is not written back to the view model by this code.
    val screenState = remember {
        viewModel.screenState as ExhibitorScreenState? ?: ExhibitorScreenState()
    }
    // Each holder is captured from that first state and stays pinned to it for the life of this
    // composition.
    val showFilters = remember { screenState.showFilters }
    val bottomSheetContent = remember { screenState.bottomSheetContent }
    val selectedCategories = remember { screenState.selectedCategories }
    val selectedCountries = remember { screenState.selectedCountries }
    val isRefreshing = remember { screenState.isRefreshing }
    val showInfoDialog = remember { screenState.showInfoDialog }

    val currentSheetContent = bottomSheetContent.value
    // This is rebuilt whenever the sheet content value read above changes, yet it still reads
    // bottomSheetContent.value again at click time.
    val onInfoClick: () -> Unit = remember(currentSheetContent) {
        { viewModel.openInfo(bottomSheetContent.value, context) }
    }
    val onRefresh: () -> Unit = remember { { viewModel.refresh() } }
    val onSearchQueryChange: (String) -> Unit = remember { { viewModel.onSearchQueryChange(it) } }
    val onCategorySelected: (String) -> Unit = remember { { viewModel.onCategorySelected(it) } }
    val onCountrySelected: (String) -> Unit = remember { { viewModel.onCountrySelected(it) } }
    val onExhibitorClick: (MeetingInfo) -> Unit = remember { { viewModel.onExhibitorClick(it) } }
    // show and hide are suspend animations, so they run in the composition scope, which is
    // cancelled when the screen leaves composition.
    val showSheet: () -> Unit = remember { { scope.launch { sheetState.show() } } }
    val hideSheet: () -> Unit = remember { { scope.launch { sheetState.hide() } } }

    BackHandler {
        // The holder itself, not its value, is passed, so the view model can read or change the
        // sheet content on back.
        viewModel.navigateBack(bottomSheetContent, context)
    }

    ModalSheet(
        sheetShape = MaterialTheme.shapes.bottomSheet,
        content = {
            ExhibitorContent(
                showFilters,
                isRefreshing,
                selectedCategories,
                selectedCountries,
                onInfoClick,
                onRefresh,
                onSearchQueryChange,
                onCategorySelected,
                onCountrySelected,
                onExhibitorClick,
            )
        },
        sheetContent = { ExhibitorInfoSheet(showInfoDialog) },
        sheetState = sheetState,
    )

    ExhibitorDialogs(viewModel)

    handleUiActions(viewModel) { action ->
        handleExhibitorAction(action, context, activity, isRouteVisible, navController, hideSheet, showSheet)
    }
}

/**
 * collectLatest cancels a running block when the inputs change and restarts it with the new value.
 * AnchoredDragFinishedSignal ends collection silently. Any other exception propagates.
 */
suspend fun <I> runGuarded(inputs: () -> I, block: suspend (I) -> Unit) {
    // coroutineScope keeps collectLatest's child work inside this call. When inputs change from A
    // to B while block(A) is suspended, block(A) is cancelled and block(B) starts. A thrown
    // AnchoredDragFinishedSignal ends collection quietly.
    try {
        // restarts the block whenever the observed inputs change
        coroutineScope {
            snapshotFlow(inputs).collectLatest { block(it) }
        }
    } catch (e: AnchoredDragFinishedSignal) {
    }
}

@OptIn(ExperimentalMaterialApi::class)
suspend fun <T> animateToAnchor(state: AnchoredDraggableState<T>, target: T, velocity: Float) {
    // anchoredDrag hands the current anchors and latest target to the lambda, which animates the
    // offset with the given starting velocity.
    state.anchoredDrag(target, MutatePriority.Default) { anchors, latestTarget ->
        animateOffset(state, anchors, latestTarget, velocity)
    }
}

fun showConfirmDialog(viewModel: UserViewModel, context: Context) {
    context.run {
        // Strings are resolved on the context receiver. The confirm label serves as both title and
        // OK text, and only OK calls dismissError.
        showAlertDialog(
            context = this,
            title = getString(R.string.common_confirm),
            message = getString(R.string.authorized_non_app_user_try_again),
            okText = getString(R.string.common_confirm),
            cancelText = getString(R.string.common_close),
            onOk = { viewModel.dismissError() },
            onCancel = {},
            cancellable = true,
        )
    }
}
