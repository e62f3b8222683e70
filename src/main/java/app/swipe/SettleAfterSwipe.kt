package app.swipe

import androidx.compose.runtime.MutableState
import kotlin.math.abs

suspend fun SwipeHandler.settleAfterSwipe(
    isSettling: MutableState<Boolean>
) {
    // The flag is cleared before the animation. An x of exactly 0 falls under the threshold.
    isSettling.value = false
    val offsetValue = offsetAnimatable.value
    when {
        // Below a fifth of the swipe width no side is chosen.
        abs(offsetValue.x) < swipeWidth * 0.2f -> animateSwipe(Side.None)
        // Swipe right
        offsetValue.x > 0f -> animateSwipe(Side.Right)
        // Swipe left
        else -> animateSwipe(Side.Left)
    }

}
