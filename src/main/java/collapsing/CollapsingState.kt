/*
 * Holds an integer offset kept between a minimum and a maximum, and exposes it as a
 * ScrollableState so that drags, flings and animations all pass through one inner scrollable
 * lambda. Each delta is clamped to the room left, applied in whole pixels with the fraction kept
 * in lastDelta, and reported back as consumed. expand and collapse spring the offset toward the
 * min or max by feeding frame-to-frame differences into scrollBy. collapsedFraction maps the
 * offset onto 0 to 1.
 */
package collapsing

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class CollapsingState(offset: Int) : ScrollableState {
    var lastDelta: Float = 0f
    private val currentOffsetState: MutableState<Int> = mutableStateOf(offset)
    private val maxOffsetState: MutableState<Int> = mutableStateOf(Int.MAX_VALUE)
    private val minOffsetState: MutableState<Int> = mutableStateOf(0)
    /**
     * Negative deltas may lower the offset only down to minOffset, and positive ones raise it only
     * up to maxOffset; for example, offset 10, min 0 and delta -25 consume -10.
     */
    private val draggableState = ScrollableState { delta ->
        val consumed = if (delta < 0f) {
            maxOf((minOffset() - currentOffset()).toFloat(), delta)
        } else {
            minOf((maxOffset() - currentOffset()).toFloat(), delta)
        }

        // Only whole pixels move the offset; the fractional rest is carried over to the next delta.
        val total = consumed + lastDelta
        val whole = total.toInt()
        currentOffsetState.value = currentOffset() + whole
        // Consumed 2.7 plus a carried 0.5 gives a total of 3.2, so the offset moves by 3 and 0.2
        // is stored for the next call.
        lastDelta = total - whole

        // The clamped delta counts as consumed even when part of it still waits in lastDelta.
        consumed
    }

    override val isScrollInProgress: Boolean
        get() = draggableState.isScrollInProgress

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        draggableState.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return draggableState.dispatchRawDelta(delta)
    }

    suspend fun expand() {
        val animationState = AnimationState(currentOffset().toFloat())

        scroll {
            var previousValue = animationState.value
            // Each frame passes only the change since the previous frame to scrollBy, so the
            // offset follows the spring while the inner lambda still clamps it.
            animationState.animateTo(minOffset().toFloat(), spring()) {
                val delta = value - previousValue
                scrollBy(delta)
                previousValue = value
            }
        }
    }

    suspend fun collapse() {
        val animationState = AnimationState(currentOffset().toFloat())

        scroll {
            var previousValue = animationState.value
            animationState.animateTo(
                maxOffset().toFloat(),
                spring()
            ) {
                val delta = value - previousValue
                scrollBy(delta)
                previousValue = value
            }
        }
    }

    /**
     * Flings the offset with the given behavior, using initialValue as the starting velocity, and
     * returns the velocity the fling leaves unused.
     */
    suspend fun animateTo(animationSpec: FlingBehavior, initialValue: Float): Float {
        var previousValue = initialValue

        scroll {
            previousValue = with(animationSpec) { performFling(previousValue) }
        }

        return previousValue
    }

    fun currentOffset(): Int {
        return currentOffsetState.value
    }

    fun maxOffset(): Int {
        return maxOffsetState.value
    }

    fun minOffset(): Int {
        return minOffsetState.value
    }

    fun collapsedFraction(): Float {
        // Equal bounds leave no range to divide by, so the fraction is 0.
        if (minOffset() == maxOffset()) return 0f

        // With min 0, max 200 and offset 50 the result is 0.25; offsets outside the bounds clamp
        // to 0 or 1.
        return ((currentOffset() - minOffset()) / (maxOffset() - minOffset()).toFloat()).coerceIn(
            0f,
            1f
        )
    }
}
