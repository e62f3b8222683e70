/*
 * Moves the swipe offset by one drag delta, pinning x at 0 if it would move into the blocked side.
 * It consumes the pointer change when it moved, then animates to the new offset.
 */
package app.swipe

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

/**
 * Drags with off-set clamping.
 */
suspend fun SwipeHandler.clampedDragOffset(from: Offset, with: PointerInputChange) {
    val current = offsetAnimatable.value
    val x = current.x + from.x
    var newX = x
    when (blockedDirection) {
        Side.Right -> if (x > 0f) newX = 0f
        Side.Left -> if (x < 0f) newX = 0f
        Side.None -> newX = x
    }
    val newY = current.y + from.y
    if (with.positionChange() != Offset.Zero) {
        with.consume()
    }
    offsetAnimatable.animateTo(SwipeHandler.unpackOffset(SwipeHandler.packOffset(newX, newY)))
}
