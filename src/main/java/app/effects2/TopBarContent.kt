/*
 * Builds two ConstraintLayout-based Compose pieces: a navigation icon with an optional
 * error-colored badge dot, and a full-screen event view with background image, back button, title,
 * subtitle and action button. The badge reuses the shared blocks from EdgeConstraintBlock, while
 * the event view declares its constraints inline. In the event view the text stack is anchored
 * bottom-up: the button sits on the parent bottom, the subtitle above the button and the title
 * above the subtitle. The title's vertical position therefore moves with the subtitle's line
 * count.
 */
package app.effects2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.event.ui.EventNotRegisteredUIModel
import app.ui.BackIconButton
import app.ui.PrimaryButton
import app.theme.AppColors
import app.theme.AppTypography
import coil.compose.rememberAsyncImagePainter

/**
 * Navigation icon centered in its box, with an optional badge dot.
 */
@Composable
fun NavigationIconWithBadge(
    iconKey: () -> Any?,
    navigationIcon: () -> ImageVector,
    showBadge: () -> Boolean,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        // The icon is centered with the shared block, and the badge is pinned to the bottom-start
        // corner.
        val (iconRef, badgeRef) = createRefs()
        // The icon provider is only recreated when the key changes.
        val icon = remember<@Composable () -> ImageVector>(iconKey) { { navigationIcon() } }
        // The remember key is the iconKey lambda object itself, not its result. The stored lambda
        // keeps the navigationIcon captured when it was created and calls it on each composition.
        Icon(
            imageVector = icon(),
            contentDescription = "Navigation Icon",
            modifier = Modifier.constrainAs(iconRef, EdgeConstraintBlock.centerInParent),
        )
        // When showBadge returns false the badge is not composed and badgeRef gets no constraints.
        if (showBadge()) {
            // The border comes before the clip, so the 1 dp surface-colored ring is drawn outside
            // the clip and is not cut off. The error-colored background fills the clipped 10 dp
            // circle.
            Box(
                modifier = Modifier
                    .border(BorderStroke(1.dp, MaterialTheme.colorScheme.surface), CircleShape)
                    .size(10.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.error)
                    .constrainAs(badgeRef, EdgeConstraintBlock.bottomStartInParent),
            )
        }
    }
}

/**
 * Full-screen event image with a back button, title, subtitle and an action button.
 */
@Composable
fun EventNotRegisteredContent(
    event: EventNotRegisteredUIModel,
    title: AnnotatedString,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        val (imageRef, titleRef, subtitleRef, buttonRef, backRef) = createRefs()
        // Coil loads event.imageUrl asynchronously. Until the load completes, the painter has
        // nothing to draw.
        val painter = rememberAsyncImagePainter(event.imageUrl)
        // This child is composed first and fills the whole layout with a cropped image, so it
        // draws behind the children declared after it.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .constrainAs(imageRef) {
                    centerTo(parent)
                },
            contentScale = ContentScale.Crop,
        )
        // The status bar padding keeps the back button below the system bar while the Box stays
        // pinned to the top-start corner.
        Box(
            modifier = Modifier
                .statusBarsPadding()
                .constrainAs(backRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
        ) {
            BackIconButton(iconRes = 2131165459, onClick = onBackClick)
        }
        Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef) {
                // The title depends on the subtitle's top edge. A long title grows upward, up to
                // three lines, and is then ellipsized.
                bottom.linkTo(subtitleRef.top)
                centerHorizontallyTo(parent)
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = AppTypography.titleLarge.copy(
                color = AppColors.titleText,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
        )
        Text(
            text = stringResource(2131821275),
            modifier = Modifier.constrainAs(subtitleRef) {
                // The subtitle is limited to two lines and rests on the button's top edge.
                bottom.linkTo(buttonRef.top)
                centerHorizontallyTo(parent)
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.titleSmall.copy(
                color = Color.White,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
        )
        PrimaryButton(
            textRes = 2131821255,
            modifier = Modifier
                .height(48.dp)
                .constrainAs(buttonRef) {
                    // The button is the only text-stack element linked to the parent vertically,
                    // so the whole stack hangs from it.
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(parent)
                },
            textStyle = AppTypography.titleSmall.copy(color = Color.White, fontWeight = FontWeight.Medium),
            containerColor = MaterialTheme.colorScheme.primary,
            onClick = { event.onVisitPortalClicked.invoke() },
        )
    }
}
