/*
 * Feeds every event from the view model's events flow into BuildState, one at a time, in order.
 */
package app.favourites

internal suspend fun MviViewModel.collectActions() {
    events.collect { event ->
        BuildState(event)
    }
}
