/*
 * Draws one lazy-list item as a Box sized to width, clipped to shape, and filled with a colour
 * chosen from startColor and endColor. Each helper is remembered once per composition slot. The
 * index check and two item actions feed a CombinedAction, which drives the graphics layer block.
 * The colour provider reads the same index check.
 */
package app.ui.content2

import androidx.compose.runtime.State
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import app.ui.callbacks.CombinedAction
import app.ui.callbacks.TaggedAction
import app.ui.common.GraphicsLayerBlock
import app.ui.common.IndexStateCheck

class LazyItemContent(
    val width: Dp,
    val startColor: Color,
    val endColor: Color,
    val startIcon: State<*>,
    val endIcon: State<*>,
    val shape: Shape
) {

    @Composable
    operator fun invoke(
        lazyItem: LazyItemScope,
        index: Int
    ) {
        // These remember calls have no keys, so each helper keeps the index and states it captured
        // at first composition, even if the slot is later recomposed with another index.
        val indexCheck = remember { IndexStateCheck(index, startIcon, 2) }
        val action = remember { TaggedAction(11) }
        val startAction = remember { ItemStateAction(startIcon, action, index, endIcon) }
        val endAction = remember { ItemStateAction(index, startIcon, action, endIcon) }
        val combinedAction = remember { CombinedAction(indexCheck, endAction, startAction, 4) }

        // Picks the background colour of the item from the index check.
        val color = remember { ItemColorProvider(indexCheck, startColor, endColor) }

        // The explicit lambda type lets graphicsLayer take the block object as its
        // GraphicsLayerScope function.
        val layerBlock = remember<(GraphicsLayerScope) -> Unit> { GraphicsLayerBlock(4, combinedAction) }

        // The order is layer, then clip, then size, then background. The colour provider returns
        // Any, and the cast to Color throws if it yields anything else.
        Box(
            Modifier
                .graphicsLayer(layerBlock)
                .clip(shape)
                .size(width)
                .background(color() as Color, shape)
        )
    }
}
