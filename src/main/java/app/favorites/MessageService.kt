/*
 * Wraps the message repository for chat: it makes new push keys from the remote messages
 * reference, turns the remote child listener into a flow that reloads messages on each update, and
 * filters the user's threads by pair-user name.
 */
package app.favorites

import app.chat.childListenerFlow
import app.chat.model.MessageDomainModel
import app.chat.model.ThreadDomainModel
import app.favourites.work.MessagesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MessageService(val repository: MessagesRepository) {

    // Creates a new push key under the messages reference.
    fun generateId(): String {
        val reference = repository.messagesRemoteDataSource.messagesReference
        return reference.push().key.toString()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeMessages(chatroomId: String, limit: Long): Flow<List<MessageDomainModel>> {
        val dataSource = repository.messagesRemoteDataSource
        // childListenerFlow feeds updates into the callbackFlow's producer scope; flatMapLatest
        // cancels the previous loadMessages flow when a new update arrives, so only the newest
        // load emits, and flowOn(Dispatchers.IO) moves the listener and the loads off the
        // collector's dispatcher.
        return callbackFlow { childListenerFlow(this, dataSource, chatroomId) }
            .flatMapLatest { update -> repository.loadMessages(update, chatroomId, limit) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * The user's threads (MessagesRepository.observeThreads), only those whose pair user's name
     * contains [query] when one is given.
     */
    fun observeThreads(query: String?, userId: Long): Flow<Result<List<ThreadDomainModel>>> =
        repository.observeThreads(userId).map { result ->
            result.map { threads ->
                if (query.isNullOrBlank()) threads
                else threads.filter { it.pairUser.name?.contains(query, ignoreCase = true) == true }
            }
        }
}
