/*
 * Declares a loading-state contract for subclasses and, in its companion, two composables for
 * investor screens. Subclasses must report and set a loading flag, and may override a change hook
 * that does nothing by default. InvestorCard draws a fixed-size clickable card: an async-loaded
 * photo, a dark gradient over it, and three one-line texts. All four of those elements shimmer
 * together when the model asks for it. ScreenModeSwitch draws a two-line title row with an
 * optional mode-switch icon and a tutorial button that is shown only in MatchMaking mode.
 */
package app.picker

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.investor.InvestorUiModel
import coil.compose.rememberAsyncImagePainter
import components.SizedClickableIcon
import components.TitleText
import components.shimmer
import matching.MatchMaking
import matching.MatchMakingTutorialButton
import matching.ScreenMode
import app.theme.AppShapes
import app.theme.AppTypography
import app.theme.appColors

abstract class InvestorScreens {

    abstract fun isLoading(): Boolean

    /**
     * Optional hook with an empty default body. Nothing in this class calls it from setLoading, so
     * an implementation that wants it to run must call it itself.
     */
    open fun onLoadingChanged(isLoading: Boolean) {}

    abstract fun setLoading(isLoading: Boolean)

    companion object {
        // @JvmStatic exposes this as a static method on InvestorScreens for Java callers, as well
        // as through the companion.
        @JvmStatic
        @Composable
        fun InvestorCard(
            investorUIModel: InvestorUiModel
        ) {
            // One flag drives the shimmer on the image and on all three texts, so the card shows a
            // single uniform placeholder state.
            val isShimmer = investorUIModel.showShimmer
            val textPadding = Modifier.padding(dimensionResource(id = R.dimen.width_carousel_cell_horizontal_padding))
            // Scrim drawn over the photo so the texts stay readable
            val gradientColors = remember { listOf(Color.Transparent, Color.Black) }
            // The same shape is passed to background, border and clip so that all three follow
            // identical rounded corners.
            val shape = AppShapes.small
            val border = BorderStroke(1.dp, MaterialTheme.colorScheme.surface)

            // Clip comes after the fixed 114 by 154 dp size, so the cropped photo and its gradient
            // are cut to the rounded shape. Clickable comes after clip, so its press indication is
            // also drawn inside that shape.
            Box(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background, shape)
                    .border(border.width, border.brush, shape)
                    .width(114.dp)
                    .height(154.dp)
                    .clip(shape)
                    .clickable(onClick = {
                        investorUIModel.onClick()
                    })
            ) {
                // The same drawable serves as placeholder and error image, so a load still in
                // progress and a failed load look identical.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = investorUIModel.imageUrl,
                        placeholder = painterResource(id = 2131165562),
                        error = painterResource(id = 2131165562)
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .drawWithContent {
                            // The photo is drawn first and the gradient rect after it, so the
                            // scrim sits on top of the image. It runs from transparent at the top
                            // to black at the bottom, which darkens only the lower part where the
                            // white texts are drawn.
                            drawContent()
                            drawRect(Brush.verticalGradient(gradientColors))
                        }
                        .shimmer(isShimmer),
                    contentScale = ContentScale.Crop
                )
                // The column is anchored to the bottom-start and stretched to full width, so each
                // ellipsis cuts text at the card's inner width minus textPadding rather than at
                // the text's own width.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .then(textPadding),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    // softWrap false together with maxLines 1 keeps a long name on a single line
                    // that ends in an ellipsis, so it never pushes the other texts upward.
                    Text(
                        text = investorUIModel.name,
                        modifier = Modifier.shimmer(isShimmer, 0.8f),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // Unlike the other two texts, the job title passes an extra height modifier of
                    // 16 dp to shimmer.
                    Text(
                        text = investorUIModel.jobTitle,
                        modifier = Modifier.shimmer(isShimmer, 1f, Modifier.height(16.dp)),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = MaterialTheme.colorScheme.surface
                        )
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = investorUIModel.companyName,
                        modifier = Modifier.shimmer(isShimmer, 0.7f),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge.copy(
                            color = appColors().subtitle
                        )
                    )
                    // The trailing spacer keeps a 6 dp gap under the company line, in addition to
                    // textPadding.
                    Spacer(modifier = Modifier.height(6.dp))
                }
            }
        }

        @JvmStatic
        @Composable
        fun ScreenModeSwitch(
            modifier: Modifier,
            tint: Color,
            screenMode: State<ScreenMode>,
            onStartMatchMakingTutorialClicked: () -> Unit,
            canSwitchScreenMode: State<Boolean>,
            onSwitchScreenMode: () -> Unit
        ) {
            // Keyed on the current mode, so the icon is chosen again only when the mode changes:
            // the heart icon in MatchMaking and the telescope icon in every other mode.
            val switchIcon = remember(screenMode.value) {
                if (screenMode.value == MatchMaking) {
                    R.drawable.ic_heart_switch
                } else R.drawable.ic_telescope
            }

            // The title takes weight 1f, so it fills whatever width the icon row leaves, and the
            // icons stay pinned to the end.
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Setting minLines and maxLines both to 2 fixes the title at two lines whatever
                // the text length, so the row height does not jump when the text changes.
                TitleText(
                    text = stringResource(id = 2131821095),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = dimensionResource(id = 2131099824))
                        .padding(vertical = dimensionResource(id = 2131100737)),
                    maxLines = 2,
                    minLines = 2,
                    style = AppTypography.header.copy(color = tint)
                )
                // One value is used both for the row's vertical padding and for the gap between
                // the icons.
                val spacing = 12.dp
                Row(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = spacing),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Switch
                    if (canSwitchScreenMode.value) {
                        // Rendered only while canSwitchScreenMode is true. Reading .value here
                        // makes the row recompose when that state flips. The background is the
                        // tint at 10% alpha.
                        SizedClickableIcon(
                            backgroundColor = tint.copy(alpha = 0.1f),
                            icon = switchIcon,
                            onClick = onSwitchScreenMode
                        )
                    }

                    // The tutorial button animates in when the mode becomes MatchMaking and
                    // animates out when it leaves it.
                    AnimatedVisibility(visible = screenMode.value == MatchMaking) {
                        MatchMakingTutorialButton(
                            tint = tint,
                            onClick = onStartMatchMakingTutorialClicked
                        )
                    }
                }
            }
        }
    }
}
