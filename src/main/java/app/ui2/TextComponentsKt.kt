/*
 * Lays out a one-line caption row with a small leading icon, both passed through shimmer with the
 * sign-in flag, plus a helper that builds a Spec from a SpecSource.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.spec.Spec
import app.spec.SpecSource
import app.theme.AppTypography
import app.ui.buildSpec

@Composable
public fun LabeledText(modifier: Modifier, text: String, iconRes: Int, userSignedIn: Boolean) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(14.dp).shimmer(userSignedIn),
            tint = MaterialTheme.colorScheme.onSurface
        )
        // A 6 dp gap separates the 14 dp icon from the text.
        Spacer(modifier = Modifier.width(6.dp))
        // Long text is cut to one line ending in an ellipsis; only the text gets the extra 1f
        // shimmer argument.
        Text(
            text = text,
            modifier = Modifier.shimmer(userSignedIn, 1f),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.caption.copy(color = MaterialTheme.colorScheme.onSurface)
        )
    }

}

/**
 * The block only returns source.
 */
public fun createSpec(source: SpecSource): Spec = buildSpec { source }
