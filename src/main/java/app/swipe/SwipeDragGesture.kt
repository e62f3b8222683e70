/*
 * Wires drag gestures to the swipe handler: drag start sets isSettling, each drag delta launches
 * clampedDragOffset, drag end launches settleAfterSwipe, and cancel clears isSettling and animates
 * back.
 */
package app.swipe

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun SwipeHandler.swipeDragGesture(
    scope: CoroutineScope,
    pointerInputScope: PointerInputScope,
    isSettling: MutableState<Boolean>
) {
    // The callbacks are not suspending, so each suspending step is launched in the given scope.
    pointerInputScope.detectDragGestures(
        onDragStart = {
            isSettling.value = true
        },
        onDragEnd = {
            scope.launch { settleAfterSwipe(isSettling) }
        },
        onDragCancel = {
            isSettling.value = false
            scope.launch { swipeResetAction() }
        },
        onDrag = { change, dragAmount ->
            scope.launch { clampedDragOffset(dragAmount, change) }
        }
    )
}
