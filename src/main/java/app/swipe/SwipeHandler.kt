package app.swipe

import Sj.w
import Sj.x0_2
import Sj.y_2
import app.image.result.LambdaDispatcher
import app.animation.r0_2

/**
 * Holds the horizontal swipe offset. A direction equal to blockedDirection does nothing: no
 * animation and no callback.
 */
class SwipeHandler(
    val scope: y_2,
    val blockedDirection: Side,
    val swipeWidth: Float,
    val animationSpec: r0_2<b1.c_2>?,
    val onSwipeLeft: suspend () -> Unit,
    val onSwipeRight: suspend () -> Unit,
    val onCancelSwipe: suspend () -> Unit
) {
    val offsetAnimatable = d0.c_2(b1.c_2(packOffset(0f, 0f)), d0.d_2.o)
    val offsetState = J0.b_2.q(LambdaDispatcher(this, 7))

    fun launchSwipe(direction: Side): x0_2 = scope.w(
        block = SwipeLaunchBlock(this, direction, null)
    )

    suspend fun animateSwipe(direction: Side) {
        // 10% past swipeWidth, e.g. width 400 gives an x of 440 (or -440 for Left).
        val targetOffsetX = swipeWidth * 1.1f
        when (direction) {
            Side.Left -> {
                if (blockedDirection != Side.Left) {
                    val targetOffset = withOffsetX(this, -targetOffsetX)
                    offsetAnimatable.d(b1.c_2(targetOffset), animationSpec)
                    // Called only after the offset animation call returns, so the callback sees
                    // the final offset.
                    onSwipeLeft.invoke()
                }
            }
            Side.Right -> {
                if (blockedDirection != Side.Right) {
                    val targetOffset = withOffsetX(this, targetOffsetX)
                    offsetAnimatable.d(b1.c_2(targetOffset), animationSpec)
                    onSwipeRight.invoke()
                }
            }
            // Snaps back to zero before reporting the cancel.
            Side.None -> {
                resetOffset()
                onCancelSwipe.invoke()
            }
        }
    }

    suspend fun animateDragBack(direction: Side) {
        // Only a partial move, e.g. width 400 gives 80, yet the same swipe callbacks still fire.
        val overscrollOffsetX = swipeWidth * 0.2f // 20% width
        when (direction) {
            Side.Left -> {
                if (blockedDirection != Side.Left) {
                    val targetOffset = withOffsetX(this, -overscrollOffsetX)
                    offsetAnimatable.d(b1.c_2(targetOffset), animationSpec)
                    onSwipeLeft.invoke()
                }
            }
            Side.Right -> {
                if (blockedDirection != Side.Right) {
                    val targetOffset = withOffsetX(this, overscrollOffsetX)
                    offsetAnimatable.d(b1.c_2(targetOffset), animationSpec)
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
        offsetAnimatable.d(b1.c_2(packOffset(0f, 0f)), animationSpec)
    }

    companion object {
        // Packs x into the high and y into the low 32 bits of an offset value.
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val xBits = x.toRawBits().toLong()
            val yBits = y.toRawBits().toLong()
            // Masking y stops a negative y's sign extension from overwriting x's bits in the high
            // half.
            return (xBits shl 32) or (yBits and 0xFFFFFFFFL)
        }

        // Keeps the current y of the animated offset and replaces x.
        @JvmStatic
        fun withOffsetX(handler: SwipeHandler, x: Float): Long {
            // The low 32 bits hold y, so y is kept while x changes.
            val currentY = Float.fromBits((handler.offsetAnimatable.e().a and 0xFFFFFFFFL).toInt())

            return packOffset(x, currentY)
        }
    }
}
