/*
 * Swipes the recommended user's card left through its state's suspending animation.
 */
package app.dialog.choice

import app.swipe.Side
import matching.RecommendedUserUIModel

suspend fun RecommendedUserUIModel.chooseLeft() {
    state.animateSwipe(Side.Left)
}
