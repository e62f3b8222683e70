package app.swipe.animation

import androidx.compose.runtime.State
import app.pages.MatchMakingTutorialUser
import app.pages.Toast2
import app.swipe.Side

/**
 * Invokes the swipe action of the state held by a state holder with [Side.Left].
 *
 * @param stateHolder the state holder that holds the state with the swipe action
 * @param model the user the left action is performed for
 */
internal suspend fun invokeLeftActionCoroutine(
    stateHolder: State<Toast2>, model: MatchMakingTutorialUser
) {

    // invoke the left action, if the state has one.
    stateHolder.value.icon?.invoke(model, Side.Left)
}
