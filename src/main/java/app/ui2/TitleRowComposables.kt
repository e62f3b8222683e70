/*
 * Draws a section title row with an optional "see more" text link and adds a helper that
 * interleaves two strings. The title comes from a text model that is resolved against the current
 * context and uppercased when the model asks for it. The end padding switches between two
 * dimension resources depending on whether the link is shown. Taps on the link go to the model's
 * onSeeMoreClicked.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import modifiers.clickableArea
import app.theme.AppShapes
import app.theme.AppTypography
import app.ui4.TitleItemUiModel

/**
 * Lays out the title on the left and, when hasSeeMore is true, the link on the right; both show
 * shimmer placeholders while showShimmer is set.
 */
@Composable
fun showTitleItem(titleItemUIModel: TitleItemUiModel) {
    val showShimmer = titleItemUIModel.showShimmer
    val title = titleItemUIModel.title
    val hasSeeMore = titleItemUIModel.hasSeeMore
    val context = LocalContext.current
    // This value is refreshed whenever hasSeeMore changes, so the end padding follows the
    // link.
    val initialHasSeeMore = remember(hasSeeMore) { hasSeeMore }
    // With a link the end padding uses the first resource id; without one it uses the second id,
    // which is the same id that sets the start padding, so the row is padded evenly on both sides.
    val endPaddingRes = remember(initialHasSeeMore) { if (initialHasSeeMore) 2131099823 else 2131099824 }
    // The text is resolved again whenever the title, isAllCaps or context
    // changes.
    val titleMsg =
        remember(title, titleItemUIModel.isAllCaps, context) { if (titleItemUIModel.isAllCaps) title.asString(context).uppercase() else title.asString(context) }
    // The model's own modifier comes first, so any size or padding it sets is applied outside the
    // full-width padding set here.
    Column(
        modifier = titleItemUIModel.modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = dimensionResource(2131099824),
                end = dimensionResource(endPaddingRes),
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width that the link leaves free, so a long title
            // gets narrower instead of pushing the link out of the row.
            StyledText(
                titleMsg,
                AppTypography.titleMedium.copy(
                    color = titleItemUIModel.titleColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                ),
                Modifier
                    .weight(1f)
                    .placeholder(showShimmer, 0.5f),
            )
            // The clip comes before the click modifier so the ripple is rounded, and the 6 dp
            // padding sits inside the click modifier, which makes it part of the tappable area
            // around the text.
            if (hasSeeMore) Text(
                text = stringResource(2131821125),
                modifier = Modifier
                    .clip(AppShapes.extraSmall)
                    .clickableArea(onClick = { titleItemUIModel.onSeeMoreClicked() })
                    .padding(6.dp)
                    .placeholder(showShimmer, 0.2f),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.titleMedium.copy(
                    color = titleItemUIModel.seeMoreColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
    }
}

/**
 * Interleaves the characters of [a] and [b]; [a] must be as long as [b] or one character longer.
 */
fun interleave(a: String, b: String): String {
    val lengthA = a.length
    val lengthB = b.length
    // The length difference must be 0 or 1; any other value makes require throw
    // IllegalArgumentException with the given message.
    val check = lengthA - lengthB
    require(check in 0..1) { "Invalid input received" }
    // The builder is sized to the exact result length, so it never needs to grow.
    val result = StringBuilder(lengthA + lengthB)
    // The loop runs over a and adds b's character at the same index after it: "ace" and "bd" give
    // a, b, c, d, e = "abcde".
    for (i in 0..<lengthA) {
        result.append(a[i])
        // This check is false only on the last step when a is one character longer, so the extra
        // character of a ends the result; two empty strings give an empty result.
        if (lengthB > i) {
            result.append(b[i])
        }
    }
    return result.toString()
}
