/*
 * Builds the choose-event screen as a vertical lazy list of three items: back button, event cards
 * and a row of dots. Two scroll states work together. listState scrolls the whole column. rowState
 * belongs to the card list and feeds the set of visible event ids that lights the matching dots.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import event.EventDotUiModel
import event.EventUiModel

/**
 * The choose-event sheet's content (NetworkAwareScreen's): back, the events' cards in a row (the
 * placeholder page when [showEmptyState]) and a dot per ticket of [tickets]. Its callbacks take the
 * event's id, as NetworkAwareScreen hands them on; a card's own callbacks take the event.
 */
@Composable
fun EventsScreenContent(
    onBackClicked: () -> Unit,
    items: List<Any>,
    listState: LazyListState,
    isHeaderCollapsed: State<Boolean>,
    showEmptyState: State<Boolean>,
    onBuyTicketClicked: (String) -> Unit,
    onGetStartedClicked: (String) -> Unit,
    showNoAccessScreen: (String) -> Unit,
    showCompleteTicket: (String) -> Unit,
    tickets: List<Any>,
) {
    // Keeps only EventUiModel entries, so card positions in the row index straight into events.
    val events = items.filterIsInstance<EventUiModel>()
    // The card list's own scroll state, separate from listState; its layout info drives
    // focusedCards.
    val rowState = rememberLazyListState()
    // The cards wholly or partly on screen, by event id.
    val focusedCards = remember(events) {
        // Recomputed when the visible items change. Indexes past the end of events are dropped.
        // For example, visible indexes 0 and 1 over events with ids 5 and 7 give {5, 7}.
        derivedStateOf { rowState.layoutInfo.visibleItemsInfo.mapNotNull { events.getOrNull(it.index)?.eventId }.toSet() }
    }
    // Adapts a callback that takes an id string to one that takes an event. For example, an event
    // whose eventId is 42 calls it with "42".
    val byId: ((String) -> Unit) -> (EventUiModel) -> Unit = { callback -> { event -> callback(event.eventId.toString()) } }
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
        item {
            // The back button loses its 8 dp padding once the header is collapsed.
            IconButton(onClick = onBackClicked, modifier = Modifier.padding(if (isHeaderCollapsed.value) 0.dp else 8.dp)) {
                Icon(painter = painterResource(2131165432), contentDescription = null)
            }
        }
        item {
            // An empty event list is passed as null, not as an empty list.
            TicketCardList(
                modifier = Modifier.fillMaxWidth(),
                items = events.ifEmpty { null },
                listState = rowState,
                focusedCardsState = focusedCards,
                isShowPlaceholder = showEmptyState,
                onBuyTicketClicked = byId(onBuyTicketClicked),
                onGetStartedClicked = byId(onGetStartedClicked),
                showNoAccessScreen = byId(showNoAccessScreen),
                showCompleteTicket = byId(showCompleteTicket),
            )
        }
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
            ) {
                // A dot is lit by its own active flag or when its id matches a visible card. For
                // example, dot 7 lights while card 7 is partly on screen. Reading
                // focusedCards.value here recomposes the row as the cards scroll.
                tickets.filterIsInstance<EventDotUiModel>().forEach { dot ->
                    val active = dot.active || dot.id in focusedCards.value
                    // An 8 dp circle, in the theme's primary color when lit and light gray
                    // otherwise.
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(if (active) MaterialTheme.colorScheme.primary else Color.LightGray, CircleShape),
                    )
                }
            }
        }
    }
}
