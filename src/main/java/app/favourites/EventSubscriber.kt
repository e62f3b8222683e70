/*
 * Logs the subscriber count, then emits the event into the view model's events flow.
 */
package app.favourites

import android.util.Log
import app.mvi.BaseMviEvent

internal suspend fun MviViewModel.subscribeEvents(event: BaseMviEvent) {
    Log.d("MVI_Practice", "setEvent subscriptionCount: " + events.subscriptionCount.value)
    events.emit(event)
}
