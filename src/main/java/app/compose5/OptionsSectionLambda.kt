/*
 * Provides two composable content builders: text that can be covered by a shimmer placeholder, and
 * the label of a request button. The button's icon, text and colour switch on whether the request
 * was already made.
 */
package app.compose5

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.common.TechText
import app.common.shimmer
import app.theme.LocalTechColors
import app.theme.LocalTechTypography

/**
 * The shimmer modifier is always attached, and the visible flag decides whether it shows. The text
 * uses bodySmall in the secondary text colour.
 */
internal fun shimmerText(showShimmer: Boolean): @Composable (String) -> Unit = {
    TechText(
        text = it,
        modifier = Modifier.shimmer(
            visible = showShimmer,
            ratio = 0.4f,
        ),
        typography = LocalTechTypography.current.bodySmall.copy(
            color = LocalTechColors.current.textSecond,
        ),
    )
}

/**
 * remember is keyed on isRequested, so the string resource is chosen again only when that flag
 * changes.
 */
internal fun requestButtonContent(isRequested: Boolean): @Composable RowScope.() -> Unit = {
    val textRes = remember(isRequested) { if (isRequested) 2131820583 else 2131820580 }
    Row {
        // The icon is only shown before the request is made.
        if (!isRequested) {
            // A tint of Color.Unspecified draws the painter in its own colours instead of tinting
            // it.
            Icon(
                painter = painterResource(2131165420),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(2131100708))
                    .padding(end = dimensionResource(2131099827))
                    .align(Alignment.CenterVertically),
                tint = Color.Unspecified,
            )
        }
        // When not requested, the style colour is Color.Unspecified, so Material3 Text falls back
        // to the surrounding content colour. Once requested, the text uses textPrimary.
        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(vertical = dimensionResource(2131099828)),
            style = LocalTechTypography.current.labelLarge.copy(
                color = if (isRequested) LocalTechColors.current.textPrimary else Color.Unspecified,
            ),
        )
    }
}
