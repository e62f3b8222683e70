package app.favorites

import app.favourites.work.MessagesRepository

class DetailsFetcher(val repository: MessagesRepository) {

    /**
     * Returns the remote result unchanged, including null.
     */
    suspend fun fetchDetails(favoriteId: Int): app.chat.model.ThreadDomainModel? {
        return repository.messagesRemoteDataSource.fetchDetails(favoriteId)
    }
}
