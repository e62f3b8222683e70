/*
 * Shows an optional name and an optional detail side by side in one row, each wrapped in a
 * tooltip, with a shimmer while loading. The row's measured width is kept in state and fed back to
 * cap the name's width when both texts are present, so a long name still leaves room for the
 * detail.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
internal fun FilterList(
    name: String?,
    detail: String?,
    isLoading: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start
) {
    // Holds the row's width in pixels. onSizeChanged writes it after layout, and each write
    // recomposes the readers below.
    val rowWidth = remember { mutableIntStateOf(0) }
    Row(
        Modifier.fillMaxWidth()
            .shimmer(isLoading)
            .onSizeChanged { rowWidth.intValue = it.width },
        horizontalArrangement = horizontalArrangement
    ) {
        // Only part of the row is available to the name when both texts are present
        val widthFraction = remember(name, detail) { if (listOf(name, detail).any { it == null }) 1f else 0.6f }
        // Example: a 1000 px row with both texts gives 600 px, converted to dp with the current
        // density.
        val maxWidth = with(LocalDensity.current) { (rowWidth.intValue * widthFraction).toInt().toDp() }
        val detailText = remember(name, detail) {
            // The " @ " separator is added, and the detail trimmed, only when the name is
            // non-empty. Name "A" with detail " x " gives " @ x", while an empty name shows " x "
            // unchanged.
            if (!name.isNullOrEmpty() && detail != null) " @ " + detail.trim() else detail
        }
        // The name is left unbounded when the detail is missing.
        val nameMaxWidth = remember(name, maxWidth) {
            { if (name != null && detail != null) maxWidth else Dp.Unspecified }
        }
        if (name != null) {
            TextWithTooltip(name) {
                Text(name, modifier = Modifier.widthIn(max = nameMaxWidth()))
            }
        }
        if (detail != null) {
            TextWithTooltip(detail) {
                Text(detailText.orEmpty())
            }
        }
    }
}
