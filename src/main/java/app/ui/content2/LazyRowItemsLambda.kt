package app.ui.content2

import app.functions.Callback1
import app.ui.SheetModifierState
import composables.ComposableLambda
import lists.LazyListScope
import runtime.State

class LazyRowItemsLambda(
    val spacing: Float,
    val startOffset: Long,
    val endOffset: Long,
    val countState: State<*>,
    val selectedIndex: State<*>,
    val itemShape: SheetModifierState,
) : Callback1 {

    override fun invoke(scope: Any?): Any? {
        val listScope = scope as LazyListScope
        val countState = this.countState
        // Count is read once per invocation, and the items are registered with that count.
        val count = (countState.value as Number).toInt()
        val itemContent = LazyItemContent(
            spacing,
            startOffset,
            endOffset,
            selectedIndex,
            countState,
            itemShape,
        )
        // Each item is drawn by LazyItemContent, which receives both states and the shape so it
        // can read them itself.
        LazyListScope.items(listScope, count, ComposableLambda(981052480, itemContent, true))
        return Unit
    }
}
