package app.collapsing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A collapsing header's state, attached to the content below it (Modifier.nestedScroll): scrolling
 * up first collapses the header by up to [rangePx] pixels, scrolling down expands it again.
 * [fraction] goes from 0 (expanded) to 1 (collapsed).
 */
@Stable
class CollapsingBehavior(private val rangePx: Float) : NestedScrollConnection {
    private var offset by mutableFloatStateOf(0f)

    val fraction: Float get() = if (rangePx > 0f) -offset / rangePx else 0f

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val next = (offset + available.y).coerceIn(-rangePx, 0f)
        val consumed = next - offset
        offset = next
        return Offset(0f, consumed)
    }
}

/** A [CollapsingBehavior] whose header collapses by [range]. */
@Composable
fun rememberCollapsingBehavior(range: Dp = 48.dp): CollapsingBehavior {
    val rangePx = with(LocalDensity.current) { range.toPx() }
    return remember(rangePx) { CollapsingBehavior(rangePx) }
}
