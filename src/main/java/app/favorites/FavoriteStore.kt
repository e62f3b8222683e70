/*
 * Reads a thread from the repository, throwing the shared ThreadNotFoundException instance when it
 * returns null, and removes a message from the shared message state.
 */
package app.favorites

import app.favourites.work.MessagesRepository
import app.chat.model.MessageDomainModel
import app.chat.model.ThreadDomainModel
import app.error.ThreadNotFoundException
import kotlinx.coroutines.flow.MutableStateFlow

class FavoriteStore(val repository: MessagesRepository) {

    suspend fun findFavorite(favoriteId: String, remoteId: Long): ThreadDomainModel {
        return repository.getLatestMessage(favoriteId, remoteId) ?: throw ThreadNotFoundException.INSTANCE
    }

    suspend fun removeItem(message: MessageDomainModel) {
        val state: MutableStateFlow<List<MessageDomainModel>> = repository.messagesState
        val currentList = state.value.toMutableList()
        // Drops only the first equal element; if none matches, an equal list is emitted, which a
        // StateFlow does not deliver again.
        currentList.remove(message)
        state.emit(currentList)
    }
}
