/*
 * A ticket screen that wires an AgendaViewModel to the shared static-info content, to event
 * collection and to dialogs, plus a helper for switch colors. The view model comes from the caller
 * or from Hilt. The screen first attaches the state handler, then renders content from a loading
 * state read once, then starts the effect collectors. Refresh, retry and back-navigation lambdas
 * are remembered so the same instances are passed on each recomposition.
 */
package app.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.agenda.contract.RefreshEvent
import app.agenda.ui3.AgendaViewModel
import app.base.StaticInfoViewState

object ContentScreens {

    @Composable
    fun TicketScreen(
        viewModel: AgendaViewModel? = null
    ) {
        // A view model passed by the caller takes precedence; Hilt supplies one only when the
        // argument is null.
        val viewModel: AgendaViewModel = viewModel ?: hiltViewModel()
        ViewModelStateHandler(viewModel)
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // Without keys, this snapshot is taken once. When getLoadingState returns null, a default
        // StaticInfoViewState is used instead.
        val staticInfo = remember { viewModel.getLoadingState() ?: StaticInfoViewState() }
        // These two flags are copied at first composition, so later changes in the view model do
        // not reach StaticInfoContent through them.
        val networkError = remember { staticInfo.networkError }
        val isRefreshing = remember { staticInfo.isRefreshing }
        val onRefresh = remember(viewModel) { { viewModel.handleEvent(RefreshEvent) } }
        val onRetry = remember(viewModel) { { viewModel.retry() } }

        StaticInfoScreens.StaticInfoContent(
            staticInfo.screenMode,
            null,
            networkError,
            isRefreshing,
            onRefresh,
            onRetry
        )

        // The String argument is ignored. When no dispatcher owner is present, the safe call makes
        // back navigation do nothing.
        val onNavigateBack = remember(backDispatcher) { { _: String -> backDispatcher?.onBackPressed() } }
        TicketEffects.CollectEvents(viewModel, onNavigateBack)

        // Dialog results are accepted and discarded.
        val onDialogResult = remember { { _: String -> } }
        TicketEffects.Dialogs(viewModel, onDialogResult)
    }

    /**
     * Only the four colors below are set, and all other switch colors come from SwitchDefaults.
     */
    @Composable
    fun contentColors(
        checkedThumbColor: Color = MaterialTheme.colors.secondaryVariant,
        checkedTrackColor: Color = checkedThumbColor,
        uncheckedThumbColor: Color = MaterialTheme.colors.surface,
        uncheckedTrackColor: Color = MaterialTheme.colors.onSurface
    ): SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = checkedThumbColor,
        checkedTrackColor = checkedTrackColor,
        uncheckedThumbColor = uncheckedThumbColor,
        uncheckedTrackColor = uncheckedTrackColor
    )

}
