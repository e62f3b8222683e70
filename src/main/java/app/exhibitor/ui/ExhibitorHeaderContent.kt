/*
 * Returns a composable lambda, run in HeaderShadowScope, that draws a full-width, 64 dp header row
 * with vertically centred children. onBack drives the leading button and onClick the trailing
 * icon, weight sets the plural count, and fill goes to shimmer on both. The Modifier the lambda
 * receives goes unused.
 */
package app.exhibitor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.ActionButton
import app.ui.HeaderShadowScope
import app.ui.IconResources
import app.ui.theme.IconButtonBackground
import app.ui.withShape
import app.ui.shimmer
import app.res.dimenToDp

// Header row: the back action, then, when the count is positive, a count label and a round action icon.
internal fun exhibitorHeaderContent(
    onBack: () -> Unit,
    weight: Int,
    fill: Boolean,
    onClick: () -> Unit,
): @Composable HeaderShadowScope.(Modifier) -> Unit = { _ ->
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dimenToDp(2131099824), end = dimenToDp(2131099824))
            .height(64.dp)
            .then(Modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shown for every weight, including zero and negative values.
        ActionButton(onClick = onBack)

        Spacer(modifier = Modifier.width(dimenToDp(2131099823)))
        // With zero or negative weight, no plural lookup is made and the row ends at the spacer.
        if (weight > 0) {
            // weight(1f) gives the text all width left after the button, spacer and icon, so long
            // labels ellipsize instead of pushing the icon out.
            val textModifier = Modifier.weight(1.0f).padding(end = 8.dp).shimmer(fill)
            // The first weight picks the plural form and the second fills the format argument, so
            // in English 3 takes the "other" form and shows 3.
            val text = pluralStringResource(2131689474, weight, weight)
            val baseStyle = MaterialTheme.typography.titleSmall
            val color = MaterialTheme.colorScheme.onSurface
            val txtStylePrim = baseStyle.copy(color = color, fontWeight = FontWeight.SemiBold)
            Text(
                text = text,
                modifier = textModifier,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = txtStylePrim,
            )

            val shape = CircleShape
            // size, shape and background come before clickable so the touch area covers the whole
            // 40 dp circle, and the final padding only insets the glyph.
            val z = Modifier
                .size(40.dp)
                .withShape(shape)
                .background(color = IconButtonBackground, shape = shape)
                .shimmer(fill)
                .clickable(onClick = onClick)
                .padding(dimenToDp(2131099826))
            // The tint reuses the label's onSurface colour.
            Icon(
                painter = IconResources.painter(2131165478),
                contentDescription = null,
                modifier = z,
                tint = color,
            )
        }
    }
}
