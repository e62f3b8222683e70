/*
 * Draws a padded horizontal bar with a localized close title at the start and a clickable close
 * icon at the end, and adds a helper that tests whether a point lies inside a rectangle.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui2.ClickableVectorIcon
import app.ui2.TitleText

@Composable
fun CloseBar(
    modifier: Modifier,
    onCloseClicked: () -> Unit
) {
    // Padding is chained after the caller's modifier, so it insets the title and icon inside
    // whatever size or background the caller already applied.
    val contentModifier = modifier.padding(horizontal = 20.dp, vertical = 12.dp)

    // SpaceBetween pushes the title to the start edge and the icon to the end edge, with any free
    // width between them.
    Row(
        modifier = contentModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // バーのスタイリング
        val closeText = stringResource(R.string.close)
        TitleText(
            text = closeText,
            style = MaterialTheme.typography.subtitle1
        )

        // The icon is drawn in the theme's onSecondary color over the theme's error color.
        val iconColor = MaterialTheme.colors.onSecondary
        val backgroundColor = MaterialTheme.colors.error

        // 閉じるボタンを表示
        ClickableVectorIcon(
            iconColor = iconColor,
            iconRes = R.drawable.ic_close,
            backgroundColor = backgroundColor,
            onClick = onCloseClicked
        )
    }
}

/**
 * Both ranges are inclusive, so a point on an edge counts as inside: with left 0 and right 10, x =
 * 10 returns true, while an inverted rectangle (left greater than right) gives an empty range and
 * returns false.
 */
fun isPointInBounds(bounds: Rect, x: Float, y: Float): Boolean {
    return x in bounds.left..bounds.right && y in bounds.top..bounds.bottom
}
