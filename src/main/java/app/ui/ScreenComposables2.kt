/*
 * Draws a session header that fades as a collapsing toolbar closes, plus a helper that maps a
 * layout's bounds into window coordinates. The toolbar's progress is read through derivedStateOf
 * and turned into an animated alpha. That alpha is 1 at progress 0 and 0 at progress 1. It drives
 * the background, the back button, the title block and the divider together, so every faded part
 * follows one value.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import collapsing.CollapsingToolbarState
import app.message.MessageStyle
import app.message.SuccessStyle
import app.session.SessionDetailsModel
import app.theme.HeaderDividerColor
import app.theme.HeaderTitleColor
import app.ui2.AppIconButton
import app.ui2.shimmer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CollapsingHeader(
    modifier: Modifier,
    session: SessionDetailsModel,
    collapsingState: CollapsingToolbarState,
    showBack: Boolean,
    onBackBtnClicked: () -> Unit
) {
    val progress by remember { derivedStateOf { collapsingState.progress } }
    // The target is the inverse of progress, so progress 0.25 aims for 0.75, and the value eases
    // toward it rather than jumping.
    val alpha by animateFloatAsState(
        targetValue = 1f - progress,
        label = "progressAlpha"
    )

    // The target already carries the animated alpha, and animateColorAsState adds its own
    // animation on top of it.
    val backgroundColor by animateColorAsState(
        targetValue = MaterialTheme.colorScheme.surface.copy(alpha = alpha),
        label = "backgroundColor"
    )
    // Because alpha is backed by State, the thickness follows it: 1 dp expanded, 0.5 dp at alpha
    // 0.5 and 0 dp when fully collapsed.
    val dividerHeight by remember { derivedStateOf { 1.dp * alpha } }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The caller's modifier is applied here to the back button, not to the outer Column,
            // which always fills the width.
            val iconModifier = modifier
                .padding(
                    start = dimensionResource(2131100738),
                    top = dimensionResource(2131100738),
                    bottom = 12.dp
                )
                .statusBarsPadding()
            // The button background fades out once the header is mostly collapsed
            val iconBackground = if (progress <= 0.5f) {
                // With progress at 0.3, alpha settles at 0.7, so the background shows at 0.7
                // opacity; past 0.5 the else branch takes over.
                MaterialTheme.colorScheme.background.copy(alpha = alpha)
            } else {
                Color.Transparent
            }
            // For progress from 0.8 to 1 the tint is pinned at 0.2 alpha, so the icon stays
            // faintly visible while the rest of the header has faded; below 0.8 it tracks alpha.
            AppIconButton(
                iconModifier,
                MaterialTheme.colorScheme.onSurface.copy(
                    alpha = if (progress in 0.8f..1f) 0.2f else alpha
                ),
                2131165432,
                iconBackground,
                onClick = onBackBtnClicked
            )
            Spacer(Modifier.width(14.dp))
            // The title and subtitle get alpha through withAlpha as a group, not one by one.
            Column(
                modifier = Modifier
                    .withAlpha(alpha)
                    .padding(top = dimensionResource(2131100738), bottom = 12.dp)
                    .statusBarsPadding()
            ) {
                // Both texts fill the row minus end padding and are cut to one ellipsized line;
                // they differ in the second shimmer argument, 0.75 here and 0.2 below.
                Text(
                    text = session.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = dimensionResource(2131099824))
                        .shimmer(showBack, 0.75f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.headlineSmall.copy(
                        color = HeaderTitleColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                Spacer(Modifier.size(4.dp))
                Text(
                    text = session.subtitle ?: stringResource(2131820728),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = dimensionResource(2131099824))
                        .shimmer(showBack, 0.2f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        // Both the divider's colour and its height fade with alpha, so at full collapse it takes
        // up no space.
        AppDivider(
            Modifier
                .background(HeaderDividerColor.copy(alpha = alpha), RectangleShape)
                .height(dividerHeight)
        )
    }
}

/**
 * The top-left and bottom-right corners of the local bounds are mapped separately through
 * localToWindow and then rebuilt into a Rect.
 */
fun LayoutCoordinates.computeBounds(): Rect {
    // Local bounds start at the origin and span the measured size, so a 200×50 node gives Rect(0,
    // 0, 200, 50).
    val r = Rect(0f, 0f, size.width.toFloat(), size.height.toFloat())
    val topLeft = localToWindow(r.topLeft)
    val bottomRight = localToWindow(Offset(r.right, r.bottom))
    // With a plain window offset of (10, 30), that example maps to Rect(10, 30, 210, 80).
    return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
}
