/*
 * Fills a lazy list with items whose count is read from countState each time this block runs.
 * Every item is drawn by a LazyItemContent that shares the spacing, both colours, the shape and
 * the two state objects. The count state is also passed to each item.
 */
package app.ui.content2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.functions.Callback1
import composables.ComposableLambda
import lists.LazyListScope
import runtime.State

class LazyRowItemsLambda(
    val spacing: Dp,
    val startOffset: Color,
    val endOffset: Color,
    val countState: State<*>,
    val selectedIndex: State<*>,
    val itemShape: Shape,
) : Callback1 {

    override fun invoke(scope: Any?): Any? {
        val listScope = scope as LazyListScope
        val countState = this.countState
        // The state value must be a Number; it is truncated to Int before being used as the item
        // count.
        val count = (countState.value as Number).toInt()
        val itemContent = LazyItemContent(
            spacing,
            startOffset,
            endOffset,
            selectedIndex,
            countState,
            itemShape,
        )
        LazyListScope.items(listScope, count, ComposableLambda(981052480, itemContent, true))
        return Unit
    }
}
