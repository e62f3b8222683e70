/*
 * Connects FlingState to nested scrolling. Negative deltas shrink the offset before the content
 * scrolls. Positive deltas left over by the content grow it afterwards. After a fling,
 * FlingState.settle decides the final offset.
 */
package ui.fling

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class FlingBehaviorAdapter(
    val state: FlingState,
    val reverseDirection: Boolean
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val s = state
        val max = s.maximumOffset
        val min = s.minimumOffset
        val offset = s.offsetState
        // Only scrolls that are not positive move the offset before the content does
        if (!(available.y > 0.0f)) {
            // The old offset is clamped first, so a value outside the range can't make the change
            // check below pass falsely.
            val previous = offset.value.coerceIn(min, max)
            offset.value = (available.y + previous).coerceIn(min, max)
            if (previous != offset.value) {
                // The whole available offset is reported as consumed, including x and any part cut
                // off by the clamp. For example, with min 0, offset 10 and available.y -30, the
                // offset becomes 0 and the content receives nothing.
                return available
            }
        }
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val s = state
        val offset = s.offsetState
        val velocity = s.velocityState
        val previousVelocity = velocity.value
        velocity.value = consumed.y + previousVelocity
        // When the content consumed nothing and a positive delta is left over, the accumulated sum
        // starts again from zero.
        if (consumed.y == 0.0f && available.y > 0.0f) {
            velocity.value = 0.0f
        }
        if (available.y > 0.0f) {
            val before = offset.value
            offset.value = (available.y + offset.value).coerceIn(s.minimumOffset, s.maximumOffset)
            // Only the change actually applied is reported. For example, with max 100, offset 90
            // and available.y 30, the offset becomes 100 and (0, 10) is returned.
            return Offset(0.0f, offset.value - before)
        }
        return Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val superConsumed = super.onPostFling(consumed, available)
        val velocity = available.y
        val s = state
        // The velocity left after settling is added to the result from the default connection.
        val settled = FlingState.settle(s, reverseDirection, velocity, s.decayAnimationSpec, s.decayProvider)
        return superConsumed + settled
    }
}
