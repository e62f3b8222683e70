package app.agenda.ui

import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

/** A mouse's slop relative to the touch slop (0.125 dp against 18 dp). */
internal const val MouseSlopFactor = 0.125f / 18f

/**
 * Waits until the pointer passes the horizontal slop; gives the change that crossed it and the
 * distance over slop, or null when the gesture was cancelled.
 */
internal suspend fun AwaitPointerEventScope.awaitSlop(id: PointerId, type: PointerType): Pair<PointerInputChange, Float>? {
    var initialDelta = 0f
    val afterSlop = awaitHorizontalTouchSlopOrCancellation(id) { change, over ->
        change.consume()
        initialDelta = over
    }
    return if (afterSlop != null) afterSlop to initialDelta else null
}
