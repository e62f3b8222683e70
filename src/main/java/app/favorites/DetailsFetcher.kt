package app.favorites

import app.favourites.work.MessagesRepository

class DetailsFetcher(val repository: MessagesRepository) {

    /**
     * Returns the thread id the server gives, unchanged.
     */
    suspend fun fetchDetails(favoriteId: Int): String {
        return repository.messagesRemoteDataSource(favoriteId)
    }
}
