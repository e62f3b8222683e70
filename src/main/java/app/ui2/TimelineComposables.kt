/*
 * Composables for timeline items: EntryCard shows a message as a clickable card with a network
 * image and a caption laid over its lower edge, and two header composables show a section title in
 * a full-width band. The two headers differ only in their data source: TimeHeaderText reads
 * sessionTime from a SessionListHeaderModel, and TimeHeaderLabel calls title() on an AgendaRow.
 * They share the same text style, background and padding, so changing the look of one without the
 * other makes the two kinds of header differ.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.agenda2.AgendaRow
import app.chat.items.MessageUiModel
import app.chat.spacing.AppShapes
import app.chat.spacing.AppTypography
import app.chat.spacing.ChatSpacing
import app.image.NetworkImage
import app.session.SessionListHeaderModel

/**
 * Lays out a column whose first child is a spacer and whose second is the card box; only the area
 * inside the box's padding calls onclick, always with the same message.
 */
@Composable
fun EntryCard(message: MessageUiModel, onclick: (MessageUiModel) -> Unit) {
        // hasBubble picks between two layouts: with it, the box gets an offscreen graphics layer
        // and a wider inner end padding; without it, the box gets 12 dp of outer end padding and
        // even inner padding instead.
        val b = message.hasBubble
        // The layer block is remembered so the same lambda instance reaches graphicsLayer across
        // recompositions; offscreen compositing renders the box into its own buffer before drawing
        // it.
        val layerBlock = remember<GraphicsLayerScope.() -> Unit> { { compositingStrategy = CompositingStrategy.Offscreen } }
        val outerMod = Modifier.graphicsLayer(layerBlock)
        val outer = if (b) outerMod else Modifier.padding(end = 12.dp)
        // Example: with a bubble the inner padding is 4, 4, 16, 4 dp (start, top, end, bottom);
        // without one it is 4 dp on every side.
        val padding = if (b) PaddingValues(start = 4.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
                      else PaddingValues(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
        // The gradient runs from transparent at the top to the overlay colour at the bottom,
        // behind the caption text.
        val overlayColors = remember { listOf(Color.Transparent, ChatSpacing.imageOverlay) }
        val overlay = Brush.verticalGradient(overlayColors)
        val bubbleShape = RoundedCornerShape(10.dp)
                                Column(
                                                        modifier = Modifier.fillMaxWidth(),
                                                        verticalArrangement = Arrangement.Top,
                                                        horizontalAlignment = Alignment.Start
                                ) {
                                                        // Takes 30 percent of the width, but with no height
                                                        // given it adds no vertical space in this column.
                                                        Spacer(modifier = Modifier.fillMaxWidth(0.3f))

                                                        // Modifier order matters: the rounded background is
                                                        // drawn before clipping, shimmer acts on the clipped
                                                        // area, and clickable comes after padding, so
                                                        // touches and the ripple cover only the region
                                                        // inside the padding.
                                                        Box(
                                                                                modifier = outer
                                                                                                        .background(MaterialTheme.colorScheme.surface, bubbleShape)
                                                                                                        .clip(bubbleShape)
                                                                                                        .shimmer(message.showShimmer)
                                                                                                        .padding(padding)
                                                                                                        .clickable { onclick(message) }
                                                        ) {
                                                                                // Fixed at 140 dp high across the full width,
                                                                                // clipped to the image shape, with a white
                                                                                // background behind any area the image does not
                                                                                // cover.
                                                                                NetworkImage(
                                                                                                        message.messageContent,
                                                                                                        modifier = Modifier
                                                                                                                                .fillMaxWidth()
                                                                                                                                .clip(AppShapes.image)
                                                                                                                                .height(140.dp)
                                                                                                                                .background(Color.White)
                                                                                )
                                                                                // Both children share one Box, so the caption is
                                                                                // drawn over the image; BottomCenter alignment with
                                                                                // wrapped height keeps it on the lower part, and its
                                                                                // 10 dp bottom corners match the card's shape.
                                                                                Text(
                                                                                                        text = message.caption(),
                                                                                                        modifier = Modifier
                                                                                                                                .align(Alignment.BottomCenter)
                                                                                                                                .fillMaxWidth()
                                                                                                                                .wrapContentHeight()
                                                                                                                                .clip(RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp))
                                                                                                                                .background(overlay)
                                                                                                                                .padding(6.dp),
                                                                                                        textAlign = TextAlign.End,
                                                                                                        style = MaterialTheme.typography.labelLarge.copy(color = Color.White)
                                                                                )
                                                        }
                                }
}
@Composable
fun TimeHeaderText(timeHeader: SessionListHeaderModel) {
    val value = timeHeader.sessionTime
        // Copies sectionHeader, overriding only the colour, a fixed 16 sp size and SemiBold
        // weight, and keeping its other fields.
        val text = AppTypography.sectionHeader.copy(color = ChatSpacing.headerText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)

    // Passes false to shimmer, unlike EntryCard, which passes message.showShimmer.
    val mod = Modifier
        .fillMaxWidth()
        .shimmer(false)
        .background(ChatSpacing.headerBackground)
        .padding(horizontal = dimensionResource(R.dimen.dp16_2), vertical = 6.dp)

                            Text(
                                            text = value,
                                            modifier = mod,
                                            style = text
                            )
}

/**
 * Same layout and style as TimeHeaderText, but the text comes from AgendaRow.title().
 */
@Composable
fun TimeHeaderLabel(timeHeader: AgendaRow) {
    val value = timeHeader.title()
        val text = AppTypography.sectionHeader.copy(color = ChatSpacing.headerText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)

    val mod = Modifier
        .fillMaxWidth()
        .shimmer(false)
        .background(ChatSpacing.headerBackground)
        .padding(horizontal = dimensionResource(R.dimen.dp16_2), vertical = 6.dp)

                            Text(
                                            text = value,
                                            modifier = mod,
                                            style = text
                            )
}
