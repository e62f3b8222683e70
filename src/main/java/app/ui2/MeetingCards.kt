/*
 * Builds two Compose cards: a message card with a remote image and a time overlay, and a meeting
 * session card that formats its start time, dims itself by start status and passes its parts to
 * MeetingCardsSection. ItemCard picks its outer modifier and inner padding from whether the
 * message has a bubble, then sets the card beside a spacer in a row. MeetingSessionCard keys each
 * remembered value on the input it uses, so formatting, the image model and the click lambda are
 * rebuilt only when those inputs change.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.agenda2.AgendaItemUiModel
import app.chat.items.MessageUiModel
import ui.image.ImageWithInitialsModel
import app.ui.provideOperationRunner
import app.ui.text.HashUtils
import images.RemoteImage
import app.theme.AppShapes
import app.theme.AppTypography
import theme.NameColor
import app.theme.OverlayColor

/** Renders a single card with an image and a text overlay at its bottom. */
@Composable
fun ItemCard(message: MessageUiModel, onclick: (MessageUiModel) -> Unit) {
    // This one flag sets both the outer modifier and the inner padding below.
    val hasBubble = message.hasBubble
    // Offscreen compositing draws the card into its own layer before it is shown; only bubble
    // messages keep it, because the branch below replaces the whole modifier.
    var cardModifier: Modifier = Modifier.graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    if (!hasBubble) {
        // A message without a bubble is shifted 12dp from the start edge instead.
        cardModifier = Modifier.padding(start = 12.dp)
    }
    // Only the start inset differs: 16dp for bubble messages, 4dp otherwise; top, end and bottom
    // are 4dp in both cases.
    val innerPadding = if (hasBubble) {
        PaddingValues(start = 16.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
    } else {
        PaddingValues(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
    }
    // Gradient behind the overlay text
    val gradientColors = remember { listOf(Color.Transparent, OverlayColor) }
    // Built on each composition from the remembered list; it runs from transparent at the top of
    // the text's bounds to OverlayColor at the bottom.
    val overlayBrush = Brush.verticalGradient(gradientColors)
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Modifier order matters here: the rounded background is drawn first, clip then limits the
        // shimmer and content to the 10dp corners, and clickable comes after padding, so only the
        // area inside innerPadding reacts to taps.
        Box(
            modifier = cardModifier
                .weight(1f)
                .background(MaterialTheme.colors.onSecondary, RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp))
                .shimmer(message.isLoading)
                .padding(innerPadding)
                .clickable { onclick(message) },
        ) {
            // Box stacks its children, so this 140dp image is drawn first and the time text
            // overlaps its lower edge; the white background shows through any transparent parts of
            // the image.
            RemoteImage(
                message.messageContent,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(AppShapes.medium)
                    .height(140.dp)
                    .background(Color.White, RectangleShape),
            )
            // Aligned to the bottom of the box with bottom corners rounded to 10dp, matching the
            // card, so the gradient darkens only the lower strip behind the white time text.
            Text(
                text = message.formatMessageTime(),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp))
                    .background(overlayBrush)
                    .padding(6.dp),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.overline.copy(color = Color.White),
            )
        }
        // In a Row the unweighted spacer is measured first, taking 30% of the width, and the
        // weighted card gets the rest: a 400dp row gives a 120dp spacer and a 280dp card.
        Spacer(modifier = Modifier.fillMaxWidth(0.3f))
    }
}

/** Renders a meeting session card with its time and attendee info. */
@Composable
fun MeetingSessionCard(meetingSession: AgendaItemUiModel, modifier: Modifier) {
    val profilePictures = meetingSession.profilePictures
    val hasStarted = meetingSession.hasStarted
    // Remembered with no key, so one runner serves this card for as long as it stays in
    // composition.
    val viewModel = remember { provideOperationRunner() }

    // Format the meeting start once; a failed format gives an empty text
    val eventStart = remember(meetingSession.eventStart) { HashUtils(meetingSession.eventStart ?: "", "dd MMM | hh:mm a") }
    // Remembered against the start value, so the text is recomputed only when it changes; any failure
    // yields an empty string.
    val timeText = remember(eventStart) { viewModel.execute(eventStart).getOrElse { "" } }

    // Meeting status
    val started = remember(hasStarted) { hasStarted == true }
    // A null status counts as not started, giving 0.5 opacity; the same state goes to
    // ItemCardContent so its content can use the same value.
    val alphaState = remember(started) { derivedStateOf { if (started) 1f else 0.5f } }
    // Prints the raw status, null included, on every composition of this card.
    println("hasMeetingStarted: $hasStarted")

    // Remember image model when the first profile picture changes
    val firstPicture = profilePictures?.firstOrNull()
    // Rebuilt only when the first picture changes; a null or empty list gives a null image, and a
    // changed name with the same picture keeps the earlier model.
    val imageModel = remember(firstPicture) {
        ImageWithInitialsModel(
            name = meetingSession.name ?: "",
            image = profilePictures?.firstOrNull(),
            imageSize = 50f,
            textStyle = AppTypography.subtitle1.copy(color = NameColor, fontSize = 16.sp),
        )
    }

    // Remember onEdit based on meetingSession
    val onEdit: () -> Unit = remember(meetingSession) { { meetingSession } }

    // The alpha is applied to the whole section, so a meeting that has not started is drawn at
    // half opacity, and clicks are off while the shimmer shows.
    MeetingCardsSection(
        modifier = modifier.alpha(alphaState.value),
        enabled = !meetingSession.showShimmer,
        onClick = onEdit,
        content = { ItemCardContent(meetingSession, imageModel, alphaState, timeText, onEdit) },
    )
}
