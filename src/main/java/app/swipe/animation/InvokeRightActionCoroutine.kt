/*
 * Invokes the current Toast2 icon callback with the model and Side.Right; a null icon does
 * nothing.
 */
package app.swipe.animation

import androidx.compose.runtime.State
import app.pages.MatchMakingTutorialUser
import app.pages.Toast2
import app.swipe.Side

internal suspend fun invokeRightActionCoroutine(
    stateHolder: State<Toast2>, model: MatchMakingTutorialUser
) {
    stateHolder.value.icon?.invoke(model, Side.Right)
}
