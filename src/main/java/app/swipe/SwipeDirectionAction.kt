/*
 * Animates the swipe offset off screen to the left or right, unless that side is blocked, with the
 * handler's spec or a default spring; Side.None resets and cancels.
 */
package app.swipe

suspend fun SwipeHandler.swipeDirectionAction(direction: Side) {

    // Example: a swipeWidth of 400 gives a target of 440 px, a tenth beyond the width.
    val toPixels = swipeWidth * 1.1f

    when (direction) {
        Side.Left -> {
            if (blockedDirection != Side.Left)
                offsetAnimatable.animateTo(
                    targetValue = offsetAtX(-toPixels),
                    animationSpec = animationSpec ?: androidx.compose.animation.core.spring()
                )
        }

        Side.Right -> {
            if (blockedDirection != Side.Right)
                offsetAnimatable.animateTo(
                    targetValue = offsetAtX(toPixels),
                    animationSpec = animationSpec ?: androidx.compose.animation.core.spring()
                )
        }

        Side.None -> {
            resetOffset()
            onCancelSwipe()
        }
    }
}
