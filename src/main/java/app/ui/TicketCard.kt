/*
 * Draws one event card and turns taps into one of four callbacks. Its look comes straight from the
 * ticket's fields: the image URL, the name, the date range, and the button's label and colours,
 * which are states read during composition. focusedCardsState only sets the card's opacity.
 * showShimmer both disables the card's click and hides the button. The button picks its callback
 * by checking the access state in a fixed order, and Ended disables it outright.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import event.EventUiModel
import event.access.Custom
import event.access.Ended
import event.access.Upcoming

/**
 * An event's card in the choose-event list: its image, name, dates and its access button (label and
 * colours from the view model). The card asks for the event (get started); the button follows the
 * access state: a ticket to complete, no access, an upcoming event's ticket, or get started. A card
 * out of [focusedCardsState] (event ids) is dimmed; a loading card shows no button.
 */
@Composable
fun TicketCard(
    ticket: EventUiModel,
    focusedCardsState: State<Set<Int>>,
    onBuyTicketClicked: (EventUiModel) -> Unit,
    onGetStartedClicked: (EventUiModel) -> Unit,
    showNoAccessScreen: (EventUiModel) -> Unit,
    showCompleteTicket: (EventUiModel) -> Unit,
) {
    // A card whose eventId is null is always treated as focused. For example, with eventId 7 the
    // card is at full alpha when the set is {3, 7} and dimmed to 0.6 when it is {3}.
    val focused = ticket.eventId == null || ticket.eventId in focusedCardsState.value
    // The card's own click is disabled while shimmering, so a loading placeholder never calls
    // onGetStartedClicked.
    Card(
        modifier = Modifier
            .width(300.dp)
            .height(400.dp)
            .alpha(if (focused) 1f else 0.6f)
            .clickable(enabled = !ticket.showShimmer) { onGetStartedClicked(ticket) },
    ) {
        // The Box stacks the text column on top of the full-size image.
        Box(modifier = Modifier.fillMaxSize()) {
            // Without a URL no image is drawn, and the texts sit on the card's plain container.
            if (ticket.mainImageUrl != null) {
                Image(
                    painter = rememberAsyncImagePainter(ticket.mainImageUrl),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            Column(modifier = Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                // orEmpty shows an empty line when name or dateRange is null.
                Text(text = ticket.name.orEmpty(), style = MaterialTheme.typography.titleLarge, color = Color.White)
                Text(text = ticket.dateRange.orEmpty(), style = MaterialTheme.typography.bodyMedium, color = Color.White)
                Spacer(modifier = Modifier.height(12.dp))
                // A shimmering card shows no button at all, not a disabled one.
                if (!ticket.showShimmer) {
                    Button(
                        onClick = {
                            when {
                                // The order of these checks decides the case. Custom comes first,
                                // so a Custom event goes to showCompleteTicket even when
                                // isAccessible is false. Only an explicit false counts as no
                                // access; null falls through. An accessible Upcoming event goes to
                                // onBuyTicketClicked, and everything else goes to
                                // onGetStartedClicked. Ended never reaches this lambda, because
                                // the button is disabled for it.
                                ticket.eventAccessState is Custom -> showCompleteTicket(ticket)
                                ticket.isAccessible == false -> showNoAccessScreen(ticket)
                                ticket.eventAccessState == Upcoming -> onBuyTicketClicked(ticket)
                                else -> onGetStartedClicked(ticket)
                            }
                        },
                        enabled = ticket.eventAccessState != Ended,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ticket.buttonBackgroundColor.value,
                            contentColor = ticket.buttonTextColor.value,
                        ),
                    ) {
                        // buttonText holds a string resource id; reading its value here recomposes
                        // the label when it changes.
                        Text(text = stringResource(ticket.buttonText.value))
                    }
                }
            }
        }
    }
}
