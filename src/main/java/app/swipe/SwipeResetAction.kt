/*
 * Animates the swipe back to Side.None; the drag gesture calls this when a drag is cancelled.
 */
package app.swipe

suspend fun SwipeHandler.swipeResetAction() {
    animateSwipe(Side.None)
}
