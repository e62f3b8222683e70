/*
 * Appends a message to the repository's shared message state by emitting a copy of the current
 * list with the message at its end.
 */
package app.favorites

import app.favourites.work.MessagesRepository
import app.chat.model.MessageDomainModel
import kotlinx.coroutines.flow.MutableStateFlow

class AddFavorite(val repository: MessagesRepository) {

    suspend fun addItem(message: MessageDomainModel) {
        val state: MutableStateFlow<List<MessageDomainModel>> = repository.messagesState
        val currentList = state.value.toMutableList()
        currentList.add(message)
        state.emit(currentList)
    }
}
