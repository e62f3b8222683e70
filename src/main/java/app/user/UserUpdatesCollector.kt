/*
 * Observes session messages with the given timeout and wraps them in a block flow run on the IO
 * dispatcher, then collects it into the view model with code 3.
 */
package app.user

import app.collect.ViewModelFlowCollector
import app.flow.BlockFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class UserUpdatesCollector(
    private val viewModel: UserViewModel,
    private val timeoutMs: Long
) {
    suspend fun collect() {
        val messages = viewModel.sessionStore.observeMessages(null, timeoutMs)
        BlockFlow(MessagesFlowBlock(messages, null))
            .flowOn(Dispatchers.IO)
            .collect(ViewModelFlowCollector(viewModel, 3))
    }
}
