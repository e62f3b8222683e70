package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp

/**
 * Stateless holder for the row of page dots; all state comes in through the parameters.
 */
object ScrollIndicator {
    const val INITIAL_INDEX = 0

    @Composable
    fun renderIndicator(
        modifier: Modifier,
        totalItemsCount: State<Int>,
        currentIndex: State<Int>,
        indicatorWidth: Dp,
        animationSpec: Shape = CircleShape,
        backgroundIndicatorWidth: Dp = 6.dp,
        modifierColor: Color = MaterialTheme.colorScheme.onTertiary,
        modifierBackgroundColor: Color = MaterialTheme.colorScheme.onTertiary.copy(alpha = 0.5f),
    ) {
        val listState = rememberLazyListState()

        // Width of the whole row of indicators, derived from the item count
        val rowWidth = remember {
            // Width is n dots plus n - 1 gaps, e.g. 5 dots of 8dp with 6dp gaps give 40 + 24 =
            // 64dp. With no items the sum is -6dp, so it is clamped to 0. Only totalItemsCount is
            // tracked here; the widths are taken from the first composition.
            derivedStateOf {
                (indicatorWidth * totalItemsCount.value +
                    backgroundIndicatorWidth * (totalItemsCount.value - 1)).coerceAtLeast(0.dp)
            }
        }

        // Convert the indicator width to pixels for scrolling
        val indicatorWidthPx = with(LocalDensity.current) { indicatorWidth.toPx() }
        val spacingPx = with(LocalDensity.current) { backgroundIndicatorWidth.toPx() }

        // Keep the current indicator in view whenever the index changes
        LaunchedEffect(currentIndex.value) {
            // Distance from the current scroll position to the current dot, counting
            // indicatorWidthPx plus spacingPx per step, e.g. index 4, first visible 2, offset 10px,
            // width 20px, gap 5px gives 50 - 10 = 40px. A negative value scrolls back.
            val targetOffset = (indicatorWidthPx + spacingPx) * (currentIndex.value - listState.firstVisibleItemIndex) -
                listState.firstVisibleItemScrollOffset
            listState.animateScrollBy(targetOffset)
        }

        // User scrolling is off, so only the effect above moves the row.
        LazyRow(
            modifier = modifier.width(rowWidth.value),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(backgroundIndicatorWidth),
            userScrollEnabled = false,
        ) {
            items(totalItemsCount.value) { index ->
                Box(
                    modifier = Modifier
                        .size(indicatorWidth)
                        .clip(animationSpec)
                        .background(if (index == currentIndex.value) modifierColor else modifierBackgroundColor)
                )
            }
        }
    }
}
