/*
 * Suspends while the model's state animates its drag back for Side.Left.
 */
package app.swipe.animation

import app.pages.MatchMakingTutorialUser
import app.swipe.Side

internal suspend fun awaitLeftActionCoroutine(model: MatchMakingTutorialUser) {
    model.state.animateDragBack(Side.Left)
}
