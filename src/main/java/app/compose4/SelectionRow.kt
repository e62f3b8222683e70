/*
 * Draws one timeline row with ConstraintLayout. The label sits at the parent's start, and a 1 dp
 * line runs from the label's end plus lineMargin to the parent's end. The dot is pinned where the
 * line starts, centred on its vertical middle, so the label's width decides where the line and dot
 * go. Label, dot and halo show the loading placeholder while item.isLoading is true, and active
 * items add a 14 dp circle of dotColor at alpha 0.2 on the dot's anchors.
 */
package app.compose4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.loadingPlaceholder
import timeline.TimeLineUiModel

/**
 * Timeline row: the label, a line next to it and a dot on that line;
 * active items also get a translucent circle.
 */
@Composable
internal fun SelectionRow(
    item: TimeLineUiModel,
    textColor: Color,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    lineMargin: Dp,
    dotSize: Dp,
    dotColor: Color,
) {
    ConstraintLayout {
        val (labelRef, lineRef, haloRef, dotRef) = createRefs()
        val labelStyle = AppTypography.caption.copy(
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight
        )

        // A label narrower than 50 dp still takes that width, so the line and dot start no closer
        // to the row's start.
        Text(
            text = item.label,
            modifier = Modifier
                .padding(horizontal = dimensionResource(2131100738))
                .widthIn(min = 50.dp)
                .loadingPlaceholder(item.isLoading)
                .constrainAs(labelRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
            style = labelStyle
        )

        Divider(
            modifier = Modifier
                .background(AppColors.line, RectangleShape)
                .height(1.dp)
                .constrainAs(lineRef) {
                    start.linkTo(labelRef.end, margin = lineMargin)
                    end.linkTo(parent.end)
                    centerVerticallyTo(labelRef)
                    // fillToConstraints stretches the line across the whole gap between its two
                    // links instead of using its own measured width.
                    width = Dimension.fillToConstraints
                }
        )

        Box(
            Modifier
                .clip(CircleShape)
                .size(dotSize)
                .background(dotColor, RectangleShape)
                .loadingPlaceholder(item.isLoading)
                .constrainAs(dotRef) {
                    // Only the dot's start edge is tied to the line's start, so the dot extends to
                    // the right over the line rather than being centred on its end.
                    start.linkTo(lineRef.start)
                    centerVerticallyTo(lineRef)
                }
        )

        if (item.isActive) {
            // Declared after the dot, the halo is drawn over it, and it shares the dot's start
            // edge at the line's start.
            Box(
                Modifier
                    .clip(CircleShape)
                    .background(dotColor.copy(alpha = 0.2f), RectangleShape)
                    .size(14.dp)
                    .loadingPlaceholder(item.isLoading)
                    .constrainAs(haloRef) {
                        start.linkTo(lineRef.start)
                        centerVerticallyTo(lineRef)
                    }
            )
        }
    }
}
