/*
 * Shows a horizontally snapping row of ticket cards, or a placeholder in its place. The
 * placeholder flag is checked first and returns early. Otherwise, when items is non-null, an
 * effect keyed on the first ticket's eventId scrolls the row back to the start, and each
 * EventUiModel becomes a TicketCard. Every card receives the focused-card state and the same four
 * callbacks. When items is null, nothing is drawn.
 */
package app.ui

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.R
import event.EventUiModel
import app.navigation.LocalNavController
import app.tickets.TicketUiState
import app.user.UserSessionViewModel

/**
 * Takes its states as State objects, so reading their values here subscribes this composable to
 * later changes.
 */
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
    // When the placeholder flag is true the list is skipped entirely, even if items are present.
    if (isShowPlaceholder.value) {
        // プレースホルダーの表示
        PlaceholderContent(modifier, R.string.placeholder_title, R.string.placeholder_body, R.raw.placeholder)
        return
    }

    if (items != null) {
        // 先頭のチケットが変わったらリストを先頭へ戻す
        LaunchedEffect(items[0].eventId) {
            // The effect also runs on first composition, and scrollToItem jumps to index 0 without
            // animating.
            listState.scrollToItem(0)
        }

        // コンテナのスタイリング
        val contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.ticket_padding))
        // The same dimension is used for the edge padding and for the gap between cards, so the
        // first card's inset equals the spacing between cards.
        val arrangement = Arrangement.spacedBy(dimensionResource(R.dimen.ticket_padding))

        LazyRow(
            modifier = modifier,
            state = listState,
            contentPadding = contentPadding,
            horizontalArrangement = arrangement,
            flingBehavior = rememberSnapFlingBehavior(listState)
        ) {
            // Items are keyed by position, so each EventUiModel gets one card in list order.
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
