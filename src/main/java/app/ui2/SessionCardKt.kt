/*
 * Builds a session card and the swipe handler used with it. DrawSessionCard maps a session model
 * to its bookmark icon, dimming, button label and button color. It hands these and two click paths
 * to SessionCardContent inside a ClickableCard: the card click goes to the restricted or details
 * callback, while the details button tries the session URL first. rememberSessionCardState creates
 * a SwipeHandler with a coroutine scope, the screen width and a 100 ms tween, and keeps it until
 * its key changes.
 */
package app.ui2

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.common.withAlpha
import app.session.SessionUIModel
import app.swipe.Side
import app.swipe.SwipeHandler
import app.theme.AppColors

@Composable
fun DrawSessionCard(
    modifier: Modifier,
    sessionUiModel: SessionUIModel,
    width: Dp,
    onViewDetailsButtonClicked: (SessionUIModel) -> Unit,
    onViewDetailsButtonClickedRestricted: () -> Unit,
    onAddToScheduleBtnClicked: (SessionUIModel) -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    val icon: Int = remember(sessionUiModel.addedToSchedule) {
        if (sessionUiModel.addedToSchedule) R.drawable.ic_bookmark_added_24dp else R.drawable.ic_bookmark_add_24dp
    }
    // hasPassed may be null; only true counts as passed, so null is treated as not passed.
    val alreadyPassed: Boolean = remember(sessionUiModel.hasPassed) { sessionUiModel.hasPassed == true }
    // Passed sessions are drawn at half opacity and others fully opaque; alpha is also a key of
    // the view modifier below.
    val alpha by remember(alreadyPassed) { derivedStateOf { if (alreadyPassed) 0.5f else 1.0f } }
    // Text, color and modifier are recomputed only when the values they read change
    val text: Int = remember(sessionUiModel.isRestricted, sessionUiModel.url) {
        // Restriction takes priority: a restricted session shows the restricted label even with a
        // URL; otherwise a null URL shows unavailable and any URL shows view details.
        if (sessionUiModel.isRestricted) R.string.restricted else if (sessionUiModel.url == null) R.string.unavailable else R.string.view_details
    }
    // Follows the same priority as the label: restricted calls the restricted callback, a non-null
    // URL is opened through the URI handler, and only a session without a URL reaches
    // onViewDetailsButtonClicked.
    val onViewDetailsClick: () -> Unit = remember(sessionUiModel) {
        {
            val link: String? = sessionUiModel.url
            if (sessionUiModel.isRestricted) {
                onViewDetailsButtonClickedRestricted()
            } else if (link != null) {
                uriHandler.openUri(link)
            } else {
                onViewDetailsButtonClicked(sessionUiModel)
            }
        }
    }
    // Uses the same branches as the label, so button color and text always agree.
    val buttonColor: Color = remember(sessionUiModel.isRestricted, sessionUiModel.url) {
        if (sessionUiModel.isRestricted) AppColors.RestrictedButton
        else if (sessionUiModel.url == null) AppColors.UnavailableButton
        else AppColors.ViewDetailsButton
    }
    val viewModifier: Modifier = remember(width, alpha) {
        // A width of 0.dp means fill the available width, and any other value is applied exactly;
        // both chains share the background and padding and apply alpha last.
        if (width == 0.dp) {
            Modifier
                .background(Color.White, RectangleShape)
                .padding(start = 12.dp, top = 20.dp, end = 8.dp, bottom = 6.dp)
                .fillMaxWidth(1.0f)
                .withAlpha(alpha)
        } else {
            Modifier
                .background(Color.White, RectangleShape)
                .padding(start = 12.dp, top = 20.dp, end = 8.dp, bottom = 6.dp)
                .width(width)
                .withAlpha(alpha)
        }
    }
    // Unlike the details button, the card click never opens the URL.
    val onCardClick: () -> Unit = remember(onViewDetailsButtonClickedRestricted, sessionUiModel, onViewDetailsButtonClicked) {
        {
            if (sessionUiModel.isRestricted) {
                onViewDetailsButtonClickedRestricted()
            } else {
                onViewDetailsButtonClicked(sessionUiModel)
            }
        }
    }
    ClickableCard(
        modifier = modifier,
        enabled = !sessionUiModel.isDisabled,
        onClick = onCardClick,
    ) {
        SessionCardContent(
            viewModifier, sessionUiModel, alreadyPassed, onAddToScheduleBtnClicked,
            onViewDetailsClick, icon, text, buttonColor
        )
    }
}

/**
 * onSwipeReset defaults to a remembered suspend lambda that does nothing.
 */
@Composable
fun rememberSessionCardState(
    key: Any?,
    side: Side = Side.None,
    onSwipeLeft: suspend () -> Unit,
    onSwipeRight: suspend () -> Unit,
    onSwipeReset: suspend () -> Unit = remember { suspend {} },
): SwipeHandler {
    val scope = rememberCoroutineScope()
    val screenWidth: Dp = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.toDp() }
    val animationSpec = tween<Float>(durationMillis = 100)
    // Keyed only on key, so side, width and callbacks passed in later recompositions take effect
    // only when key changes.
    return remember(key) {
        SwipeHandler(scope, side, screenWidth, animationSpec, onSwipeLeft, onSwipeRight, onSwipeReset)
    }
}
