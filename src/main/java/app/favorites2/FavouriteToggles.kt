package app.favorites2

/**
 * The favourite toggles the favourites view models call: each asks the server to toggle the item
 * (POST .../{id}/toggle_favorite) and syncs the reply into the stored favourites (see the sync
 * functions). A user toggled with sourceId -1 is not inserted into a stored page.
 */
suspend fun SyncRepository.toggleUserFavourite(id: Int, sourceId: Int, isFavourite: Boolean) =
    syncUser(id, sourceId, isFavourite)

suspend fun SyncRepository.toggleExhibitorFavourite(id: Int, isFavourite: Boolean) =
    syncExhibitor(id, isFavourite)

suspend fun SyncRepository.toggleSpeakerFavourite(id: Int, isFavourite: Boolean) =
    syncSpeaker(id, isFavourite)
