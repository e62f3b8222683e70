package app.ic

/**
 * Arguments of the favourites screen: the filter it opens with.
 */
data class FavouritesArgs(val filterId: Int)
