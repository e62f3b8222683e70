package app.ui

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.R
import event.EventUiModel
import app.locals.LocalSheetController
import app.navigation.LocalNavController
import app.sheet.SheetController
import app.tickets.TicketUiState
import app.user.UserSessionViewModel

@Composable
fun TicketCardList(
    modifier: Modifier,
    items: List<EventUiModel>?,
    listState: LazyListState,
    focusedCardsState: State<Set<Int>>,
    isShowPlaceholder: State<Boolean>,
    onBuyTicketClicked: (EventUiModel) -> Unit,
    onGetStartedClicked: (EventUiModel) -> Unit,
    showNoAccessScreen: (EventUiModel) -> Unit,
    showCompleteTicket: (EventUiModel) -> Unit
) {
    // The early return means the list and its scroll effect are not composed while the placeholder
    // shows.
    if (isShowPlaceholder.value) {
        // プレースホルダーの表示
        PlaceholderContent(modifier, R.string.placeholder_title, R.string.placeholder_body, R.raw.placeholder)
        return
    }

    // A null list draws nothing. A non-null list must hold at least one ticket, because items[0]
    // is read.
    if (items != null) {
        // 先頭のチケットが変わったらリストを先頭へ戻す
        LaunchedEffect(items[0].id) {
            listState.scrollToItem(0)
        }

        // コンテナのスタイリング
        val contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.ticket_padding))
        val arrangement = Arrangement.spacedBy(dimensionResource(R.dimen.ticket_padding))

        LazyRow(
            modifier = modifier,
            state = listState,
            contentPadding = contentPadding,
            horizontalArrangement = arrangement,
            flingBehavior = rememberSnapFlingBehavior(listState)
        ) {
            items(items) { ticket ->
                TicketCard(
                    ticket,
                    focusedCardsState,
                    onBuyTicketClicked,
                    onGetStartedClicked,
                    showNoAccessScreen,
                    showCompleteTicket
                )
            }
        }
    }
}

@Composable
fun TicketContainer(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    TicketBottomSheet(modifier = modifier, content = content)
}

@Composable
fun TicketBottomSheet(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val sheetContent = remember { mutableStateOf<Any?>(null) }
    // Remembered so the controller always gets the same callback, which clears the sheet content.
    val onDismiss: () -> Unit = remember { { sheetContent.value = null } }
    val sheetController = rememberBottomSheetState(onDismiss)
    CompositionLocalProvider(LocalSheetController provides sheetController) {
        TicketSheetLayout(modifier, sheetContent, content)
    }
}

@Composable
fun rememberBottomSheetState(onDismiss: () -> Unit): SheetController {
    val view = LocalView.current
    // Keyed on the view. The onDismiss given at creation is kept, and later values are ignored
    // until the view changes.
    val sheetController = remember(view) {
        SheetController(view, null, onDismiss)
    }
    // Disposes each controller when it leaves composition or is replaced by a new view.
    DisposableEffect(sheetController) {
        onDispose { sheetController.dispose() }
    }
    return sheetController
}
