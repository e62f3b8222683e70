package app.pages

import app.swipe.Side
import kotlinx.coroutines.delay

// Waits briefly, swipes the card away, then drops it from the pool and counts the dismissal.
internal suspend fun dismissToast(item: MatchMakingTutorialUser, side: Side) {
    delay(300)
    // Waiting on the swipe job keeps the card in the pool until its animation ends.
    item.state.launchSwipe(direction = side).join()
    Toast2.pool.remove(element = item)
    Toast2.dismissCount.setValue(value = (Toast2.dismissCount.getValue().toInt() + 1))
}

internal suspend fun runHostCallback(host: app.legacytext.LiveDataHolder, payload: suspend (F0.r_2) -> Unit) { payload(host.scope as F0.r_2) }
