/*
 * Renders agenda sessions as chat-style bubbles and as a scrollable list of agenda rows that keeps
 * its scroll position in step with outside state. The bubble composable styles one message by
 * whether it has a bubble, indents it with a leading spacer and shows its linkified text above a
 * footer. The list composable draws nothing for a null list. Otherwise it jumps to a stored index
 * when the rows change, animates to a timeline index after a timeline click, and reports the first
 * visible row once scrolling stops. It also measures its own height and passes it to every row.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.agenda2.AgendaRow
import app.agenda3.TimeLineClickState
import app.chat.items.MessageUiModel
import app.chat2.LinkifiedText
import app.ui.modifiers.withShape

object AgendaListComposables {
    @Composable
    fun renderSessionItem(
        session: MessageUiModel,
    ) {

        // hasBubble picks both the modifier chain and the padding below.
        val interactionOfficial = session.hasBubble

        // With a bubble the content is clipped; without one this clipping modifier is replaced
        // outright by an end padding, so the var is reassigned rather than chained.
        var bubbleModifier: Modifier = Modifier.graphicsLayer { clip = true }
        if (!interactionOfficial) {
            bubbleModifier = Modifier.padding(end = 12.dp)
        }
        // A bubble gets 24dp of end padding against 12dp otherwise; the other sides are the same.
        val contentPadding = if (interactionOfficial) {
            PaddingValues(start = 12.dp, top = 6.dp, end = 24.dp, bottom = 6.dp)
        } else {
            PaddingValues(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // Takes a fifth of the row's width ahead of the bubble, pushing it toward the end.
            Spacer(Modifier.fillMaxWidth(0.2f))
            Column(
                modifier = bubbleModifier
                    .background(MaterialTheme.colorScheme.onSecondary, RoundedCornerShape(10.dp))
                    .withShape(RoundedCornerShape(10.dp))
                    .highlighted(session.isHighlighted, 0.8f, Modifier.height(40.dp))
                    .padding(contentPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null message text is shown as an empty string.
                LinkifiedText(
                    session.text ?: "",
                    MaterialTheme.typography.bodyLarge.copy(color = Color.White),
                    Color.White,
                )
                Spacer(Modifier.height(4.dp))
                // The footer sits at the end edge of the bubble column, under the text and a 4dp
                // gap.
                Text(
                    text = session.footerText(),
                    modifier = Modifier.align(Alignment.End),
                    style = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.onPrimaryContainer),
                )
            }
        }
    }


    @Composable
    fun renderSessionList(
        sessionsList: List<AgendaRow>?,
        onViewSessionDetailsClicked: (String?) -> Unit,
        onRemoveFromAgendaBtnClicked: (String?) -> Unit,
        timeLine: State<Int>,
        agendaViewModel: State<Int>,
        sessionListModifier: Int,
        isActiveSession: Int,
        isTimeLineClicked: MutableState<TimeLineClickState>,
        isOpeningAnotherScreen: MutableState<Boolean>,
        onListScrolled: (AgendaRow?) -> Unit,
    ) {
        // Measured height of the list, updated on layout
        val listHeight = remember { mutableIntStateOf(0) }

        // A null list renders nothing at all, while an empty list still renders an empty
        // LazyColumn.
        if (sessionsList != null) {
            val listState = rememberLazyListState()
            // Keyed on the first visible index, so it is rebuilt as that index moves; getOrNull
            // gives null past the end, e.g. for an empty list.
            val firstVisibleSession = remember(listState.firstVisibleItemIndex) {
                derivedStateOf { sessionsList.getOrNull(listState.firstVisibleItemIndex) }
            }

            // The effect starts each time this condition turns true, so the first visible row is
            // reported once per stop of scrolling, and not while another screen is opening.
            if (!listState.isScrollInProgress && !isOpeningAnotherScreen.value) {
                LaunchedEffect(true) {
                    onListScrolled(firstVisibleSession.value)
                }
            }

            val any = sessionsList.firstOrNull()?.uniqueId
            // Restarts when the list instance or its first row's id changes, jumping without
            // animation to the index held by agendaViewModel.
            LaunchedEffect(sessionsList, any) {
                listState.scrollToItem(agendaViewModel.value)
            }

            // Animates only while the click state says clicked, and restarts when that state or
            // the timeline index changes.
            if (isTimeLineClicked.value.isClicked) {
                LaunchedEffect(isTimeLineClicked.value, timeLine.value, agendaViewModel) {
                    listState.animateScrollToItem(timeLine.value)
                }
            }

            // Runs once on entry; clearing the flag recomposes this function and lets the scroll
            // report above fire.
            LaunchedEffect(true) {
                isOpeningAnotherScreen.value = false
            }

            val itemSpacing = Arrangement.spacedBy(dimensionResource(2131100711))
            // The measured height in pixels is stored so every row can size itself against it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .onSizeChanged { listHeight.intValue = it.height },
                state = listState,
                contentPadding = PaddingValues(top = dimensionResource(2131100737), bottom = 80.dp),
                verticalArrangement = itemSpacing,
            ) {
                itemsIndexed(sessionsList) { index, session ->
                    AgendaSessionItem(
                        session = session,
                        index = index,
                        sessionListModifier = sessionListModifier,
                        isActiveSession = isActiveSession,
                        listHeight = listHeight.intValue,
                        onViewSessionDetailsClicked = onViewSessionDetailsClicked,
                        onRemoveFromAgendaBtnClicked = onRemoveFromAgendaBtnClicked,
                    )
                }
            }
        }
    }
}
