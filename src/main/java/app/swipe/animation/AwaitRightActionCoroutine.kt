/*
 * Suspends while the model's state animates its drag back for Side.Right.
 */
package app.swipe.animation

import app.pages.MatchMakingTutorialUser
import app.swipe.Side

internal suspend fun awaitRightActionCoroutine(model: MatchMakingTutorialUser) {
    model.state.animateDragBack(Side.Right)
}
