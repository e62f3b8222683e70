/*
 * Drives a two-thumb slider's pointer input. One settle handler is built for each pointer-input
 * coroutine and reused for every gesture, with the coroutine's scope used to launch interaction
 * events.
 */
package app.agenda.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import slider.RangeDragLogic

class SliderDragCoroutine(
    val pointerScope: PointerInputScope,
    val reverse: Boolean,
    val maxOffset: Float,
    val anchorsHolder: RangeDragLogic,
    val offsetTarget: State<Float>,
    val offsetCallback: State<(Boolean) -> Unit>,
    val anchorsTarget: State<Float>,
    val onDrag: State<(Boolean, Float) -> Unit>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // offsetTarget becomes startOffsetRef and anchorsTarget becomes offsetRef; this mapping
        // decides which thumb the slop test reads.
        val settle = SliderSettleCoroutine(
            reverseLayout = reverse,
            maxOffset = maxOffset,
            anchorsHolder = anchorsHolder,
            startOffsetRef = offsetTarget,
            scope = scope,
            onSettled = offsetCallback,
            offsetRef = anchorsTarget,
            dragCallback = onDrag
        )
        // awaitEachGesture runs the handler once per gesture and loops until the pointer-input
        // coroutine is cancelled.
        pointerScope.awaitEachGesture(settle)
    }
}
