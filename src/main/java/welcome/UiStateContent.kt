/*
 * Renders one UiState<ScreenData> as a list, a loading indicator, an empty view, an error view or
 * the idle overlays. UiStateContent holds the callbacks, sheet states, coroutine scopes and
 * visibility flags that the screen owner creates, and Content picks the branch on each
 * recomposition. The State flags are read inside Content, so a change to any of them recomposes
 * the idle branch.
 */
package welcome

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.actions.ActionButton
import app.banner.InfoBanner
import app.components.EmptyView
import app.components.ItemsList
import app.model.ScreenData
import app.overlay.SecondarySheet
import app.sheets.BottomSheetHost
import app.state.UiState
import app.ui.ErrorView
import app.ui.LoadingIndicator
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class UiStateContent(
    val onRefresh: () -> Unit,
    val isActionHidden: State<Boolean>,
    val onActionClick: () -> Unit,
    val sheetState: SheetState,
    val sheetScope: CoroutineScope,
    val sheetVisibleState: MutableState<Boolean>,
    val isSecondarySheetHidden: State<Boolean>,
    val panelState: State<Boolean>,
    val secondarySheetState: SheetState,
    val secondarySheetScope: CoroutineScope,
    val isBannerHidden: State<Boolean>,
) {

    @Composable
    fun Content(state: UiState<ScreenData>) {
        when (state) {
            is UiState.Success -> {
                // The list's click handler comes from the data object itself, so item clicks go
                // back through ScreenData rather than through a constructor callback.
                val data = state.result.data
                // Long clicks go to an empty handler, and pull-to-refresh shares onRefresh with
                // the error view's retry.
                ItemsList(
                    modifier = Modifier.padding(horizontal = dimensionResource(2131099824)),
                    data = data,
                    topPadding = 0.dp,
                    onItemClick = { item -> data.onItemClick(item) },
                    onRefresh = onRefresh,
                    onItemLongClick = { },
                )
            }

            UiState.Loading -> LoadingIndicator(backgroundColor = Color.Transparent)

            is UiState.Empty -> EmptyView()

            is UiState.Error -> ErrorView(onRetry = onRefresh)

            // Idle draws its overlays independently: the bottom sheet host always, and the action
            // button, secondary sheet and banner each behind its own hidden flag.
            UiState.Idle -> {
                if (!isActionHidden.value) {
                    ActionButton(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                        onClick = onActionClick
                    )
                }
                BottomSheetHost(
                    sheetState = sheetState,
                    scope = sheetScope,
                    visibleState = sheetVisibleState
                )
                // SecondarySheet and InfoBanner read the same panelState, so changing it affects
                // both whenever both are shown.
                if (!isSecondarySheetHidden.value) {
                    SecondarySheet(
                        modifier = Modifier.padding(top = dimensionResource(2131099828)),
                        state = panelState,
                        sheetState = secondarySheetState,
                        scope = secondarySheetScope
                    )
                }
                if (!isBannerHidden.value) {
                    InfoBanner(
                        modifier = Modifier.padding(top = dimensionResource(2131100738)),
                        state = panelState
                    )
                }
            }

            // The remaining states render nothing
            else -> { }
        }
    }
}
