/*
 * Draws two dashboard cards: a square partner logo tile and a user header whose avatar and text
 * appear as a progress value rises. The partner tile loads its picture asynchronously and sends
 * taps to the partner model's click action. The user header reads two State holders, the user and
 * the progress, and maps progress from 0.4 to 1.0 onto avatar size, scale and opacity through a
 * single transition. It draws nothing while the user is null.
 */
package app.ui2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.AvatarUiModel
import partner.PartnerUIModel
import app.theme.AppShapes
import app.theme.AppTypography
import app.theme.AvatarTextColor
import app.theme.BorderColor
import app.theme.BrandColor
import app.theme.appDrawables
import app.ui.ResourceImage
import app.user2.UserUiModel
import coil.compose.rememberAsyncImagePainter

/**
 * Draws the partner's image as a square, rounded, bordered white tile that fits the whole logo
 * inside a 14 dp inset; the caller's modifier comes first, so its size constraints decide the
 * tile's width.
 */
@Composable
fun showPartnerItem(partnerUiModel: PartnerUIModel, modifier: Modifier) {
    // The painter loads the partner image with Coil and is kept across recompositions for as long
    // as the image value stays the same.
    val painter = rememberAsyncImagePainter(partnerUiModel.image)
    val shape = AppShapes.small
    // Background and border take the shape before the clip, and clickable comes after it, so the
    // touch ripple stays inside the rounded corners; padding comes last, so the logo sits 14 dp
    // inside the border.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .aspectRatio(1f)
            .background(Color.White, shape)
            .border(1.dp, BorderColor, shape)
            .clip(shape)
            .clickable { partnerUiModel.clickAction() }
            .placeholder(partnerUiModel.showShimmer)
            .padding(14.dp),
        contentScale = ContentScale.Fit,
    )
}

/**
 * Both the user and the progress are passed as State, so this composable reads their current
 * values itself and recomposes when either one changes.
 */
@Composable
fun showUserProgress(modifier: Modifier, user: State<UserUiModel?>, progress: State<Float>) {
    // Both animated values read progress.value through this one transition, so the avatar size and
    // the content fade always move together.
    val transition = updateTransition(progress, label = "animatedTransition")
    // Progress between 0.4 and 1.0 is mapped onto the avatar size and the content fade-in.
    val avatarSize by transition.animateDp(transitionSpec = { tween(easing = LinearEasing) }) {
        ((it.value - 0.4f) / 0.6f * 100).dp
    }
    // Uses the same mapping as the avatar size, without the dp factor: progress 0.7 gives (0.7 -
    // 0.4) / 0.6 = 0.5, which makes the content half scaled and half transparent; progress 1.0
    // gives 1.
    val contentProgress by transition.animateFloat { (it.value - 0.4f) / 0.6f }
    val userModel = user.value
    // A null user leaves the header empty, but the transition above is still created, so it keeps
    // its state until a user arrives.
    if (userModel != null) {
        val userName = userModel.userName
        val showShimmer = userModel.showShimmer
        Box(modifier = modifier.fillMaxWidth()) {
            // The avatar model is rebuilt only when the avatar URL, the animated size or the
            // shimmer flag changes; because avatarSize changes on each animation frame, a new
            // model is made on each of those frames.
            val avatarModel = remember(userModel.avatarUrl, avatarSize, showShimmer) {
                AvatarUiModel(
                    userName,
                    userModel.avatarUrl,
                    avatarSize,
                    userModel.showShimmer,
                    2,
                    textStyle = AppTypography.titleLarge.copy(color = AvatarTextColor, fontSize = 36.sp),
                )
            }
            // The profile background fills only the bottom 64 % of the header's height, so the
            // centered column overlaps its top edge.
            Box(
                modifier = Modifier
                    .fillMaxHeight(0.64f)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                ResourceImage(
                    appDrawables().profileBackground,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(BrandColor)
                        .offset { IntOffset.Zero },
                )
            }
            // Avatar, name and subtitle are stacked 6 dp apart and centered in the full header box
            // on top of the background.
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Top),
            ) {
                // The graphics layer scales and fades the avatar on top of its animated size, so
                // at progress 0.7 the avatar is 50 dp, drawn at half scale and half opacity.
                Box(
                    modifier = Modifier.graphicsLayer {
                        alpha = contentProgress
                        scaleX = contentProgress
                        scaleY = contentProgress
                    }
                ) {
                    Avatar(avatarModel)
                }
                // The name stays on one line and ends in an ellipsis when it is too long; it fades
                // with the content but is not scaled.
                Text(
                    text = userName,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .graphicsLayer { alpha = contentProgress }
                        .placeholder(showShimmer, 0.2f),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.titleSmall.copy(
                        color = BrandColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
                // A null subtitle becomes an empty string, so this Text is still placed in the
                // column.
                Text(
                    text = userModel.subtitle ?: "",
                    modifier = Modifier
                        .graphicsLayer { alpha = contentProgress }
                        .placeholder(showShimmer, 0.4f),
                    style = AppTypography.titleSmall.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                    ),
                )
            }
        }
    }
}
