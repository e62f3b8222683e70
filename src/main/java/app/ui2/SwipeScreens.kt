/*
 * Draws a swipeable recommendation card by stacking three layers in one Box. The card body fades
 * out as the absolute swipe progress grows. A dislike overlay fades in for negative progress, and
 * a like overlay fades in for positive progress. The progress arrives as a State from the caller,
 * and taps on the buttons or on the whole card go to the callbacks passed in. The body shows an
 * initials image, the name, a company and title row, two round buttons and a trailing image, and
 * each takes item.showShimmer through a shimmer modifier.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.image.ImageWithInitialsModel
import matching.RecommendedUserUIModel
import modifiers.clickableArea
import app.theme.DislikeColor
import app.theme.LikeColor
import app.ui.CompanyTitleRow
import app.ui.DrawableImage
import kotlin.math.abs

/**
 * swipeProgress.value is read only inside graphicsLayer blocks. A progress change therefore
 * updates layer alpha during drawing instead of recomposing the card.
 */
@Composable
fun SwipeableCard(
    modifier: Modifier,
    item: RecommendedUserUIModel,
    swipeProgress: State<Float>,
    disLikeClicked: () -> Unit,
    likeClicked: () -> Unit
) {
    // This is remembered per item, so the lambda keeps its identity across recompositions. A null
    // onClick makes a card tap do nothing.
    val onCardClick: () -> Unit = remember(item) { { item.onClick?.invoke(item) } }
    Box(modifier = modifier.clickableArea(onClick = onCardClick)) {
        // Example: progress -0.3 gives the card alpha 0.7 and the dislike overlay 0.3, while the
        // like overlay is clamped to 0. At progress 1 or -1 the card alpha is 0.
        SwipeCard(
            modifier = Modifier
                .matchParentSize()
                .graphicsLayer { alpha = 1f - abs(swipeProgress.value) },
            item = item,
            onDislike = disLikeClicked,
            onLike = likeClicked
        )
        // overlays shown while the card is swiped to either side
        ActionButton(
            modifier = Modifier
                .matchParentSize()
                .graphicsLayer { alpha = (-swipeProgress.value).coerceIn(0f, 1f) },
            color = DislikeColor,
            icon = 2131165464,
            label = 2131821156
        )
        // This overlay mirrors the dislike one, with positive progress driving its alpha. It is
        // declared last, so it draws above both earlier layers.
        ActionButton(
            modifier = Modifier
                .matchParentSize()
                .graphicsLayer { alpha = swipeProgress.value.coerceIn(0f, 1f) },
            color = LikeColor,
            icon = 2131165491,
            label = 2131820795
        )
    }
}

/**
 * Callbacks pass through unchanged to the button row, and the item supplies all displayed content.
 */
@Composable
private fun SwipeCard(
    modifier: Modifier,
    item: RecommendedUserUIModel,
    onDislike: () -> Unit,
    onLike: () -> Unit,
) {
    // Keyed on item, so the image model is rebuilt only when a different item is passed in.
    val imageModel = remember(item) {
        ImageWithInitialsModel(
            name = item.name,
            image = item.image,
            size = 100,
            shimmerEnabled = item.showShimmer,
            borderThickness = 2,
            color = BorderStyle
        )
    }
    // SpaceEvenly spreads leftover height between the children, in addition to the fixed spacers.
    Column(
        modifier = modifier.background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(42.dp))
        ImageWithInitials(imageModel, Modifier)
        Spacer(Modifier.height(16.dp))
        CardFooter(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            item = item
        )
        LikeDislikeButtons(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp, vertical = 20.dp),
            showShimmer = item.showShimmer,
            onDislike = onDislike,
            onLike = onLike
        )
        DrawableImage(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .shimmer(item.showShimmer),
            drawableRes = 2131165427
        )
    }
}

/**
 * Centres the name and the company row under the image. The name's shimmer call passes an extra
 * 0.75f that the other shimmer calls here do not.
 */
@Composable
private fun CardFooter(
    modifier: Modifier,
    item: RecommendedUserUIModel,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        AppText(
            text = item.name,
            modifier = Modifier.shimmer(item.showShimmer, 0.75f),
            style = MaterialTheme.typography.h1.copy(fontSize = 20.sp)
        )
        Spacer(Modifier.height(4.dp))
        // Arrangement.Center keeps the company and title grouped in the middle of the full-width
        // row.
        CompanyTitleRow(item.companyName, item.title, item.showShimmer, Arrangement.Center)
    }
}

/**
 * Both buttons are 58dp circles. clip runs before background, so the coloured fill is drawn inside
 * the circle. Taps go straight to onDislike and onLike.
 */
@Composable
private fun LikeDislikeButtons(
    modifier: Modifier,
    showShimmer: Boolean,
    onDislike: () -> Unit,
    onLike: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(58.dp)
                .clip(CircleShape)
                .shimmer(showShimmer)
                .background(DislikeColor)
                .clickableArea(onClick = onDislike),
            contentAlignment = Alignment.Center
        ) {
            DrawableImage(drawableRes = 2131165463)
        }
        Box(
            modifier = Modifier
                .size(58.dp)
                .clip(CircleShape)
                .shimmer(showShimmer)
                .background(LikeColor)
                .clickableArea(onClick = onLike),
            contentAlignment = Alignment.Center
        ) {
            DrawableImage(drawableRes = 2131165490)
        }
    }
}

/**
 * Fills the whole card area with the colour, with the icon and label centred vertically. icon and
 * label are resource ids, not drawables or text.
 */
@Composable
private fun ActionButton(modifier: Modifier, color: Color, icon: Int, label: Int) {
    Column(
        modifier = modifier.background(color),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DrawableImage(modifier = Modifier.padding(20.dp), drawableRes = icon)
        // stringResource resolves the label id to text drawn in the surface colour over the
        // coloured fill.
        AppText(
            text = stringResource(id = label),
            modifier = Modifier.padding(horizontal = 20.dp),
            style = MaterialTheme.typography.h4.copy(color = MaterialTheme.colors.surface)
        )
    }
}
