package app.swipe.animation

import androidx.compose.runtime.State
import app.pages.Toast2
import kotlinx.coroutines.delay

/**
 * Invokes the onDismiss action of the state after its duration has passed.
 * Does nothing when the state has no duration.
 *
 * @param stateHolder The holder of the state containing the onDismiss action to invoke. Cannot be null.
 */
internal suspend fun delayedActionCoroutine(stateHolder: State<Toast2>) {

    // Only the duration is read up front; onDismiss is read again after the delay, so the newer
    // state's action runs.
    val duration = stateHolder.value.durationMillis ?: return

    // wait until the specified duration has passed.
    delay(duration.toLong())

    // invoke the onDismiss action.
    stateHolder.value.onDismiss?.invoke()
}
