/*
 * Lays out a member's company and title as single-line, ellipsized texts in one row, with an
 * optional shimmer over the whole row. It also draws a drawable unchanged as an image. Blank or
 * null values are skipped, and the 8dp gap appears only between two present texts.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** A member's company and title on one line, each where it has one, placed by [arrangement]. */
@Composable
fun CompanyTitleRow(companyName: String?, title: String?, showShimmer: Boolean, arrangement: Arrangement.Horizontal) {
    // Both texts share this body2 style in the secondary text colour.
    val style = MaterialTheme.typography.body2.copy(color = AppColors.secondaryText)
    // The shimmer modifier wraps the whole row, so both texts shimmer together when showShimmer is
    // true.
    Row(modifier = Modifier.fillMaxWidth().shimmer(showShimmer), horizontalArrangement = arrangement) {
        // A blank company name counts as missing, the same test the spacer uses.
        companyName?.takeIf { it.isNotBlank() }?.let {
            androidx.compose.material.Text(it, style = style, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // The spacer needs both values, so a single text never carries a stray 8dp gap. For
        // example, a company "X" with a blank title draws only "X".
        if (!companyName.isNullOrBlank() && !title.isNullOrBlank()) Spacer(Modifier.width(8.dp))
        title?.takeIf { it.isNotBlank() }?.let {
            androidx.compose.material.Text(it, style = style, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** The drawable [drawableRes], as it is. */
@Composable
fun DrawableImage(modifier: Modifier = Modifier, drawableRes: Int) {
    // A null content description marks the image as decorative, so accessibility services skip it.
    Image(painter = painterResource(drawableRes), contentDescription = null, modifier = modifier)
}
