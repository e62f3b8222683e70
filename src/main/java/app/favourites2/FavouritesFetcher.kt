package app.favourites2

import flow.RefreshFlow
import flow.refreshFlow
import app.favorites2.SyncRepository
import task.Action

/**
 * Exposes the [RefreshFlow] held by the [SyncRepository].
 */
class FavouritesFetcher(val repo: SyncRepository) : Action {
    /**
     * Each call reads repo.refreshFlow afresh, returning whatever the repository currently holds.
     */
    override fun execute(): RefreshFlow =
        repo.refreshFlow
}
