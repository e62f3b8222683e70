package app.favourites2

import app.favorites2.SyncRepository

/**
 * Holds a [SyncRepository].
 */
class UserFavouritesRepoHolder(val repo: SyncRepository, variant: Int)
