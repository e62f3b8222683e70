/*
 * Draws a swipe hint, an exhibitor card, and adds a point-in-rectangle test for Rect.
 * SwipeHintAnimation reads SwipeUiState and, while the hint is on, measures a background image and
 * uses its pixel width as the target of an endlessly reversing 1500 ms animation that slides a
 * hand icon across it, mirrored for the swipe direction. ExhibitorCard turns a MeetingInfo into a
 * remembered AvatarModel and a fixed-width clickable row of avatar, name and optional title,
 * swapping in shimmer placeholders while loading.
 */
package app.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SwipeHintAnimation(modifier: Modifier, state: State<SwipeUiState>) {
    Box(
        modifier = modifier.height(56.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // derivedStateOf makes readers of isSwipingRight recompose only when that flag flips, not
        // on every other SwipeUiState change.
        val isSwipingRight by remember { derivedStateOf { state.value.isSwipingRight } }
        // When the hint is off, nothing is drawn, but the Box still reserves its 56dp height.
        if (state.value.showSwipeHint) {
            val transition = rememberInfiniteTransition(label = "swipe animation transition")
            // width of the swiped image, used as the travel distance of the hand
            val swipeWidth = remember { mutableIntStateOf(0) }
            // The target is 0 until the image below is measured, so the hand stays still at first;
            // once swipeWidth changes, the animation picks up the new target. For example, a 300
            // px wide image gives progress running 0 to 300 over 1500 ms and back.
            val progress by transition.animateFloat(
                initialValue = 0f,
                targetValue = swipeWidth.intValue.toFloat(),
                animationSpec = infiniteRepeatable(tween(1500), RepeatMode.Reverse),
                label = "animation progress",
            )
            // onSizeChanged feeds the measured width back into swipeWidth, and the drawable chosen
            // follows the swipe direction.
            ResourceImage(
                Modifier
                    .align(Alignment.Center)
                    .onSizeChanged { swipeWidth.intValue = it.width },
                if (isSwipingRight) 2131165541 else 2131165540,
            )
            // The hand is anchored to the start edge and moved by a positive offset when swiping
            // right, or to the end edge and moved by a negative one otherwise, so it always
            // travels away from its anchored edge.
            Image(
                painter = painterResource(2131165560),
                contentDescription = "",
                modifier = Modifier
                    .size(52.dp)
                    .graphicsLayer { translationX = if (isSwipingRight) progress else -progress }
                    .align(if (!isSwipingRight) Alignment.CenterEnd else Alignment.CenterStart),
            )
        }
    }
}

@Composable
internal fun ExhibitorCard(modifier: Modifier = Modifier, exhibitorUIModel: MeetingInfo) {

    // The avatar model is rebuilt when the name, logoUrl or showShimmer changes.
    val avatar = remember(exhibitorUIModel.name, exhibitorUIModel.logoUrl, exhibitorUIModel.showShimmer) {
        AvatarModel(
            exhibitorUIModel.name,
            exhibitorUIModel.logoUrl,
            56,
            exhibitorUIModel.showShimmer,
            0,
            {},
            textStyle = AppTypography.subtitle1.copy(color = AvatarTextColor, fontSize = 16.sp),
            backgroundColor = Color.White,
            contentScale = ContentScale.Crop,
        )
    }
    // One shape is used for background, border and clip, so the fill, the outline and the cut
    // content share one rounded outline.
    val shape = AppShapes.medium
    val borderStroke = BorderStroke(1.dp, MaterialTheme.colors.surface)
    // Modifier order matters here: clip comes before clickable so the ripple is cut to the shape,
    // and padding comes last so the whole 210dp area, padding included, takes taps.
    Row(
        modifier = modifier
            .background(Color.White, shape)
            .border(borderStroke, shape)
            .width(210.dp)
            .heightIn(min = 80.dp)
            .clip(shape)
            .clickable { exhibitorUIModel.onClick() }
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This is keyed only on showShimmer. While loading, the name gets a fixed 18dp-high
        // placeholder; otherwise it fills the width, so the ellipsis applies at the column edge.
        val nameModifier = remember(exhibitorUIModel.showShimmer) {
            if (exhibitorUIModel.showShimmer) {
                Modifier.shimmerEffect(exhibitorUIModel.showShimmer, 0.8f, Modifier.height(18.dp))
            } else {
                Modifier.fillMaxWidth()
            }
        }
        // The 4dp spacer plus the column's 16dp start padding give a 20dp gap between avatar and
        // text.
        AvatarImage(avatar, shape = AppShapes.small)
        Spacer(modifier = Modifier.width(4.dp))
        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = exhibitorUIModel.name,
                modifier = nameModifier,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onPrimary),
            )
            // The title row is tried while shimmering or when a title exists, but let still needs
            // a non-null title. So shimmering with a null title draws nothing, while an empty
            // title draws an empty placeholder.
            if (exhibitorUIModel.showShimmer || !exhibitorUIModel.title.isNullOrEmpty()) {
                exhibitorUIModel.title?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier.shimmerEffect(exhibitorUIModel.showShimmer, 0.4f, Modifier.height(14.dp)),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onBackground),
                    )
                }
            }
        }
    }
}

// true when the point lies inside the rectangle, edges included
fun Rect.containsInclusive(x: Float, y: Float): Boolean =
    x in left..right && y in top..bottom
