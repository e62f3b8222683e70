/*
 * Draws chat-style message bubbles and ticket-style agenda cards. ConnectionCard sets a bubble in
 * a row, capped at 80% of the width. User messages get a clipping graphics layer and asymmetric
 * padding, and every bubble gets a shimmer driven by hasBubble. The linkified content sits above a
 * time aligned to the end. ScheduleTicketCard derives its shimmer and alpha from whether the
 * session has ended, and builds a remembered modifier whose width depends on weight. It then
 * passes everything to TicketCard inside a ClickableTicket.
 */
package app.ui2

import app.R
import app.agenda2.AgendaItemUiModel
import app.chat.items.MessageUiModel
import app.chat2.LinkifiedText
import app.components.clipToShape
import app.components.withAlpha
import app.theme.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun ConnectionCard(
    message: MessageUiModel
) {
    // The lambda is remembered, so each recomposition reuses the same instance. All it does is
    // turn clipping on.
    val bubbleLayer: GraphicsLayerScope.() -> Unit = remember { { clip = true } }
    // User messages get a graphics layer, others are indented from the start
    val bubbleModifier = if (message.isUserMessage) {
        Modifier.graphicsLayer(bubbleLayer)
    } else {
        Modifier.padding(start = 12.dp)
    }
    // User messages get 24 dp start and 12 dp end padding, while other messages get 12 dp on both
    // sides. Vertical padding is 6 dp in both cases.
    val contentPadding = if (message.isUserMessage) {
        PaddingValues(start = 24.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)
    } else {
        PaddingValues(horizontal = 12.dp, vertical = 6.dp)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Modifier order matters here. The width is first capped at 80% and then wrapped to the
        // content. The background is drawn and clipped to the same 10 dp rounded shape before the
        // shimmer. Padding comes last, so the content sits inside the coloured background.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .wrapContentWidth()
                .then(bubbleModifier)
                .background(
                    color = MaterialTheme.colorScheme.secondaryContainer,
                    shape = RoundedCornerShape(10.dp)
                )
                .clipToShape(RoundedCornerShape(10.dp))
                .shimmer(message.hasBubble, 0.8f, Modifier.height(40.dp))
                .padding(contentPadding)
        ) {
            // Message content with proper text styling
            LinkifiedText(
                message.messageContent ?: "",
                MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSecondaryContainer),
                MaterialTheme.colorScheme.onSecondaryContainer
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Time at the end of the bubble
            Text(
                text = message.formatMessageTime(),
                modifier = Modifier.align(Alignment.End),
                style = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
            )
        }
        // The weighted spacer takes the row width the bubble leaves over, so the bubble stays at
        // the start of the row.
        Spacer(modifier = Modifier.weight(1f).fillMaxWidth(0.2f))
    }
}

/**
 * Ticket-style card for schedule items
 */
@Composable
fun ScheduleTicketCard(
    modifier: Modifier = Modifier,
    userSession: AgendaItemUiModel,
    weight: Dp = 0.dp,
    onViewDetailsButtonClicked: (AgendaItemUiModel) -> Unit,
    onAddToScheduleBtnClicked: (AgendaItemUiModel) -> Unit,
) {
    // The icon and label are fixed resource ids, remembered once for the life of this composable.
    val iconRes = remember { 2131165422 }
    // hasEnded may be null. Only an explicit true turns the shimmer on, so null and false both
    // show the card normally.
    val showShimmer = remember(userSession.hasEnded) { userSession.hasEnded == true }
    // The alpha is 0.5 for ended sessions and 1 otherwise. The derived state is rebuilt whenever
    // showShimmer flips.
    val contentAlpha = remember(showShimmer) { derivedStateOf { if (showShimmer) 0.5f else 1f } }
    val labelRes = remember { 2131821254 }
    // The lambda is keyed on userSession, so a new item gets a new lambda that reports that item.
    val onViewDetails: () -> Unit = remember(userSession) { { onViewDetailsButtonClicked(userSession) } }
    val accentColor = remember { AppColors.TicketAccent }
    // The modifier is rebuilt only when weight or alpha changes. A weight of 0 dp means fill the
    // available width, and any other value sets that exact width; for example, a weight of 200.dp
    // gives a 200 dp wide card. Both branches share the same white background, padding and alpha.
    val ticketModifier = remember(weight, contentAlpha.value) {
        if (weight == 0.dp) {
            Modifier
                .background(Color.White, RectangleShape)
                .padding(start = 12.dp, top = 20.dp, end = 8.dp, bottom = 6.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .withAlpha(contentAlpha.value)
        } else {
            Modifier
                .background(Color.White, RectangleShape)
                .padding(start = 12.dp, top = 20.dp, end = 8.dp, bottom = 6.dp)
                .width(weight)
                .wrapContentHeight()
                .withAlpha(contentAlpha.value)
        }
    }
    // Clicks on the ticket are off while the session is disabled. The same onViewDetails lambda
    // serves both the whole ticket and the details button inside TicketCard.
    ClickableTicket(
        modifier = modifier,
        enabled = !userSession.isDisabled,
        onClick = onViewDetails
    ) {
        TicketCard(
            modifier = ticketModifier,
            userSession = userSession,
            showShimmer = showShimmer,
            onAddToScheduleBtnClicked = onAddToScheduleBtnClicked,
            onViewDetailsButtonClicked = onViewDetails,
            iconRes = iconRes,
            labelRes = labelRes,
            accentColor = accentColor,
        )
    }
}
