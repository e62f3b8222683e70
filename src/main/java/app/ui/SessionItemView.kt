/*
 * Renders one session as a clickable card: a column holding the session type, the title and a
 * date-and-time line, then a bottom row with overlapping speaker images and a round schedule
 * toggle. Taps on the card and on the toggle call the model's own onClick and onAddToScheduleClick
 * lambdas. The model's showShimmer flag is passed to every shimmer modifier. nonScaledSp gives a
 * text size that ignores the user's font scale, and areEqual is an equality check that accepts
 * nulls.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.components.shimmer
import app.session.SessionUIModel
import app.theme.AppShapes
import app.theme.SessionCardBackground

const val ZERO_INDEX = 0

@Composable
fun SessionItem(
    modifier: Modifier,
    sessionUIModel: SessionUIModel,
    lineCount: Int = 3
) {
    // Both flags are read from the model on every recomposition, so the card follows whatever
    // model instance it is given.
    val showShimmer = sessionUIModel.showShimmer
    val isAdded = sessionUIModel.addedToSchedule

    val defaultModifier = Modifier.padding(horizontal = dimensionResource(2131099823))
    // Keyed on isAdded, so the drawable id is chosen again only when the schedule flag flips.
    val iconRes = remember(isAdded) { if (isAdded) R.drawable.active_circle else R.drawable.inactive_circle }

    // One shape is shared by background, border and clip so that all three draw the same outline.
    val shape = AppShapes.b
    // clip comes before clickable, so the click ripple is bounded by the card shape.
    Column(
        modifier
            .background(SessionCardBackground, shape)
            .border(BorderStroke(1.dp, MaterialTheme.colorScheme.f()), shape)
            .clip(shape)
            .clickable { sessionUIModel.onClick() }
    ) {
        Spacer(Modifier.height(dimensionResource(2131100737)))

        // A null type falls back to the unstructured string resource, so the line is never empty.
        Text(
            text = sessionUIModel.type ?: stringResource(R.string.unstructured),
            modifier = defaultModifier.shimmer(showShimmer, 0.5f),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.j.copy(color = MaterialTheme.colorScheme.j())
        )

        Spacer(Modifier.height(4.dp))

        // nonScaledSp(18) divides by the font scale, so the title keeps the same on-screen size
        // when the user enlarges system fonts.
        Text(
            text = sessionUIModel.title,
            modifier = defaultModifier.shimmer(showShimmer, 0.75f),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.g.copy(fontSize = nonScaledSp(18))
        )

        Spacer(Modifier.height(10.dp))

        // Date and session time are joined with " | " on a single line that ends in an ellipsis
        // when too long.
        Text(
            text = "${sessionUIModel.date} | ${sessionUIModel.sessionTime}",
            modifier = defaultModifier.shimmer(showShimmer, 0.75f),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.m.copy(color = MaterialTheme.colorScheme.j())
        )

        // The weighted spacer takes the leftover height, which pushes the bottom row to the bottom
        // of the card when the caller's modifier fixes the height.
        Spacer(Modifier.weight(1f))

        // Bottom row: speaker images and the schedule toggle
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .then(defaultModifier)
                .padding(vertical = dimensionResource(2131099823)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Negative spacing makes the speaker images overlap
            LazyRow(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 6.dp),
                horizontalArrangement = Arrangement.spacedBy((-10).dp)
            ) {
                speakerImages(sessionUIModel)
            }

            // The toggle has its own click handler, separate from the card's click.
            IconButton(
                onClick = { sessionUIModel.onAddToScheduleClick() },
                modifier = Modifier
                    .clip(CircleShape)
                    .size(40.dp)
                    .shimmer(showShimmer, 1f)
            ) {
                // A null content description means accessibility services skip the icon.
                Image(painter = painterResource(id = iconRes), contentDescription = null)
            }
        }
    }
}

/**
 * Font size in sp that ignores the user's font scale.
 */
@Composable
fun nonScaledSp(value: Int): TextUnit =
    (value / LocalDensity.current.fontScale).sp

/**
 * Checks identity first, so two nulls or the same instance give true. Otherwise equals runs only
 * on a non-null first, so (null, x) gives false and (x, null) depends on x.equals(null).
 */
fun areEqual(first: Any?, second: Any?): Boolean {
    if (first !== second) {
        return first != null && first.equals(second)
    }
    return true
}
