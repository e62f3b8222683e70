/*
 * Shows placeholder threads, then reads threads for the user and optional phone from
 * chatRepository. Each item passes through ThreadsCollector upstream on the IO dispatcher, and the
 * results are collected into TextInputEventHandler.
 */
package chat.viewmodel

import app.legacytext.TextInputEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadMessagesLambda(
    private val viewModel: ChatViewModel,
    private val userId: Long,
    private val phone: String?
) {
    suspend fun invoke() {
        viewModel.showLoadingSkeleton()
        val messagesFlow = viewModel.chatRepository.observeThreads(phone, userId)
        val dataFlow = flow<Any?> {
            CollectUsersLambda(messagesFlow, viewModel).collectUsers(this)
        }.flowOn(Dispatchers.IO)
        // flowOn moves only the upstream collection to IO. This collector runs in the caller's
        // context and suspends until the thread flow ends or is cancelled.
        dataFlow.collect(TextInputEventHandler(viewModel, 4))
    }
}
