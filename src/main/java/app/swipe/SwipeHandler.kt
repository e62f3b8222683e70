/*
 * Drives the offset of a swipeable item with one Animatable. Callers launch or await a swipe in a
 * direction, the offset springs out, and the matching callback runs once the animation finishes. A
 * blocked side ignores requests, and Side.None animates back to zero and then cancels. Targets are
 * built as packed longs by the companion helpers and unpacked before animating, and swipe targets
 * keep the current y.
 */
package app.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SwipeHandler(
    val scope: CoroutineScope,
    val blockedDirection: Side,
    val swipeWidth: Float,
    val animationSpec: AnimationSpec<Offset>?,
    val onSwipeLeft: suspend () -> Unit,
    val onSwipeRight: suspend () -> Unit,
    val onCancelSwipe: suspend () -> Unit
) {
    /**
     * Starts at (0, 0), because packOffset(0f, 0f) is 0L and unpacks to the zero offset.
     */
    val offsetAnimatable = Animatable(unpackOffset(packOffset(0f, 0f)), Offset.VectorConverter)
    /**
     * Reading value inside derivedStateOf lets composables that observe offsetState recompose on
     * each animation frame.
     */
    val offsetState: State<Offset> = derivedStateOf { offsetAnimatable.value }

    /**
     * Returns the Job so a caller can cancel the swipe, which stops animateTo and skips the
     * callback.
     */
    fun launchSwipe(direction: Side): Job = scope.launch(
        block = { animateSwipe(direction) }
    )

    suspend fun animateSwipe(direction: Side) {
        // Overshoots the width by 10%: with swipeWidth 300 the target x is -330 for Left and 330
        // for Right.
        val targetOffsetX = swipeWidth * 1.1f
        when (direction) {
            Side.Left -> {
                if (blockedDirection != Side.Left) {
                    val targetOffset = withOffsetX(this, -targetOffsetX)
                    offsetAnimatable.animateTo(unpackOffset(targetOffset), animationSpec ?: spring())
                    // Runs only after animateTo returns, so an animation interrupted by another
                    // call never reports the swipe.
                    onSwipeLeft.invoke()
                }
            }
            Side.Right -> {
                if (blockedDirection != Side.Right) {
                    val targetOffset = withOffsetX(this, targetOffsetX)
                    offsetAnimatable.animateTo(unpackOffset(targetOffset), animationSpec ?: spring())
                    onSwipeRight.invoke()
                }
            }
            Side.None -> {
                resetOffset()
                onCancelSwipe.invoke()
            }
        }
    }

    suspend fun animateDragBack(direction: Side) {
        // Moves only 20% out, so swipeWidth 300 gives x -60 or 60, yet the same side callbacks
        // fire as for a full swipe.
        val overscrollOffsetX = swipeWidth * 0.2f // 20% width
        when (direction) {
            Side.Left -> {
                if (blockedDirection != Side.Left) {
                    val targetOffset = withOffsetX(this, -overscrollOffsetX)
                    offsetAnimatable.animateTo(unpackOffset(targetOffset), animationSpec ?: spring())
                    onSwipeLeft.invoke()
                }
            }
            Side.Right -> {
                if (blockedDirection != Side.Right) {
                    val targetOffset = withOffsetX(this, overscrollOffsetX)
                    offsetAnimatable.animateTo(unpackOffset(targetOffset), animationSpec ?: spring())
                    onSwipeRight.invoke()
                }
            }
            Side.None -> {
                resetOffset()
                onCancelSwipe.invoke()
            }
        }
    }

    suspend fun resetOffset() {
        // Resets both axes, unlike the swipe targets, which keep y.
        offsetAnimatable.animateTo(unpackOffset(packOffset(0f, 0f)), animationSpec ?: spring())
    }

    companion object {
        // Packs x into the high and y into the low 32 bits of an offset value.
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val xBits = x.toRawBits().toLong()
            val yBits = y.toRawBits().toLong()
            return (xBits shl 32) or (yBits and 0xFFFFFFFFL)
        }

        // Offset's packed-value constructor is internal, so the packed halves are unpacked here.
        @JvmStatic
        fun unpackOffset(packed: Long): Offset =
            Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

        // Keeps the current y of the animated offset and replaces x.
        @JvmStatic
        fun withOffsetX(handler: SwipeHandler, x: Float): Long {
            // Masking the raw bits and reading them back returns y unchanged, so 5f stays 5f.
            val currentY = Float.fromBits((handler.offsetAnimatable.value.y.toRawBits().toLong() and 0xFFFFFFFFL).toInt())

            return packOffset(x, currentY)
        }
    }
}
