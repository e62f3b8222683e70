/*
 * Draws one entry of the links row: a clickable label coloured by selection, with a thin indicator
 * under it when selected. The label takes the centred constraint from ConstraintChainLambda and
 * the indicator the bottom-stretched one, both inside one ConstraintLayout. While showShimmer is
 * set the label shimmers and ignores clicks.
 */
package app.tallezo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import filter.FilterOptionsUIModel
import app.ui.shimmer

@Composable
fun LinkItem(
    linkItem: FilterOptionsUIModel,
    indicatorColor: Color,
    selectedColor: Color,
    unselectedColor: Color,
) {
    ConstraintLayout {
        val (label, indicator) = createRefs()
        MaterialTheme.colors.primary

        // Recomputed when isSelected or either colour argument changes.
        val contentColor = remember(linkItem.isSelected, selectedColor, unselectedColor) {
            if (linkItem.isSelected) selectedColor else unselectedColor
        }
        // A null title shows as an empty label, and widthIn(min = 50.dp) keeps such a label from
        // collapsing.
        val title = linkItem.title ?: ""

        // Because clickable comes before padding, the whole padded box is tappable; when enabled,
        // onclick, if set, receives this same model.
        Text(
            title,
            modifier = Modifier
                .clickable(
                    enabled = !linkItem.showShimmer,
                    onClick = { linkItem.onclick?.invoke(linkItem) },
                )
                .padding(14.dp)
                .widthIn(min = 50.dp)
                .shimmer(linkItem.showShimmer)
                .constrainAs(label, ConstraintChainLambda.endChainConstraint),
            style = MaterialTheme.typography.body1.copy(color = contentColor, fontWeight = FontWeight.Medium),
        )
        Spacer(Modifier.height(14.dp))
        // Underline shown only under the selected item
        if (linkItem.isSelected) {
            // The divider takes the indicator colour as a 1 dp background and is stretched across
            // the layout's width along its bottom.
            Divider(
                modifier = Modifier
                    .background(indicatorColor)
                    .height(1.dp)
                    .constrainAs(indicator, ConstraintChainLambda.spreadChainConstraint),
            )
        }
    }
}
