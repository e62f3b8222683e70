/*
 * Renders a swipeable card that fades between its content and a like or dislike overlay. swipeCard
 * stacks three layers in one Box. swipeCardContent draws an avatar, a title, a description, two
 * round action buttons and a bottom image. Both buttons are built by actionButton. The card reads
 * two separate states from its caller. A signed float sets how visible each layer is, and a
 * SwipeProgress direction sets whether each button is dimmed and whether it accepts taps.
 */
package app.ui

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import kotlin.math.abs

// --- Swipe Card ---
@Composable
fun actionButton(
    modifier: Modifier = Modifier,
    color: Color,
    enabled: Boolean,
    enabled2: Boolean,
    @DrawableRes icon: Int,
    onClick: NoArgAction,
) {
    // Dimming and tapping are set separately, so a button can look fully active yet ignore taps.
    // For example, while the direction is Left the dislike button keeps full opacity, but it is
    // not clickable because the direction is not None.
    Box(
        modifier = modifier
            .size(58.dp)
            .clip(CircleShape)
            .graphicsLayer {
                // The background comes after graphicsLayer in the chain, so the circle fill and
                // the icon are drawn inside the layer and fade together to half opacity.
                alpha = if (enabled) 1f else 0.5f
            }
            .background(color = color)
            // Clickable only while both conditions hold
            .clickable(
                enabled = enabled && enabled2,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,
    ) {
        resourceImage(
            icon = icon,
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
    }
}

@Suppress("LongMethod")
@Composable
fun swipeCardContent(
    modifier: Modifier,
    state: SwipeState,
    swipeProgress: State<SwipeProgress>,
    onLike: NoArgAction,
    onDislike: NoArgAction,
) {
    // SpaceBetween spreads the top spacer, the avatar, the text block, the button row and the
    // bottom image over whatever height the caller's modifier gives.
    Column(
        modifier = modifier
            .background(color = MaterialTheme.colorScheme.surface),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(42.dp))
        // The background and the border are each drawn with CircleShape, and the final clip only
        // crops the child image to the 100dp circle.
        Box(
            modifier = Modifier
                .size(100.dp)
                .background(
                    color = AvatarBackgroundColor,
                    shape = CircleShape,
                )
                .border(
                    width = 2.dp,
                    color = AvatarBorderColor,
                    shape = CircleShape,
                )
                .clip(CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Crop scales the avatar to fill the circle, trimming overflow instead of
            // letterboxing.
            Image(
                painter = painterResource(id = state.asset),
                contentDescription = "",
                modifier = Modifier
                    .matchParentSize()
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // state.title and state.description are string resource ids, resolved here at
            // composition time.
            appText(
                text = stringResource(id = state.title),
                style = MaterialTheme.typography.displayLarge.copy(fontSize = 20.sp),
            )
            Spacer(modifier = Modifier.height(4.dp))
            appText(
                text = stringResource(id = state.description),
                style = MaterialTheme.typography.titleSmall,
            )
        }
        // Both buttons read swipeProgress.value during composition, so any change in the direction
        // recomposes this row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 40.dp,
                    vertical = 20.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The dislike button is dimmed only while the direction is Right. It accepts taps only
            // while no swipe is in progress (direction None).
            actionButton(
                color = DislikeColor,
                enabled = swipeProgress.value.direction != SwipeDirection.Right,
                enabled2 = swipeProgress.value.direction == SwipeDirection.None,
                icon = 2131165463,
                onClick = onDislike,
            )
            // The like button is dimmed only while the direction is Left. Like dislike, it accepts
            // taps only while the direction is None.
            actionButton(
                color = LikeColor,
                enabled = swipeProgress.value.direction != SwipeDirection.Left,
                enabled2 = swipeProgress.value.direction == SwipeDirection.None,
                icon = 2131165490,
                onClick = onLike,
            )
        }
        // The bottom padding keeps this image off the card's lower edge.
        resourceImage(
            modifier = Modifier.padding(bottom = 20.dp),
            icon = 2131165427,
        )
    }
}

@Composable
fun swipeCard(
    modifier: Modifier,
    state: SwipeState,
    cardState: State<SwipeProgress>,
    swipeProgress: State<Float>,
    onLike: NoArgAction,
    onDislike: NoArgAction,
) {
    // Children of a Box draw in declaration order, so the two labeled overlays sit on top of the
    // card content.
    Box(
        modifier = modifier,
    ) {
        // Card content uses the float for its fade and cardState for its buttons. This code does
        // not keep those two states in step.
        swipeCardContent(
            modifier = Modifier
                .matchParentSize()
                .graphicsLayer {
                    // The content fades as the swipe grows in either direction. A progress of 0.3
                    // or -0.3 gives alpha 0.7, and a magnitude of 1 hides the content completely.
                    alpha = 1f - abs(swipeProgress.value)
                },
            state = state,
            swipeProgress = cardState,
            onLike = onLike,
            onDislike = onDislike,
        )
        labeledIcon(
            modifier = Modifier
                .matchParentSize()
                .graphicsLayer {
                    // Only negative progress shows the dislike overlay. A progress of -0.4 gives
                    // alpha 0.4, and any positive value clamps to 0.
                    alpha = (-swipeProgress.value).coerceIn(0f, 1f)
                },
            tint = DislikeColor,
            icon = 2131165464,
            label = 2131821156,
        )
        labeledIcon(
            modifier = Modifier
                .matchParentSize()
                .graphicsLayer {
                    // Only positive progress shows the like overlay. A progress of 0.6 gives alpha
                    // 0.6, and any negative value clamps to 0. Together with the dislike overlay,
                    // at most one overlay is visible at a time, and at 0 neither is.
                    alpha = swipeProgress.value.coerceIn(0f, 1f)
                },
            tint = LikeColor,
            icon = 2131165491,
            label = 2131820795,
        )
    }
}
