package chat.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectUsersLambda(
    private val flow: Flow<Any?>,
    private val viewModel: ChatViewModel
) {
    suspend fun collectUsers(flowCollector: FlowCollector<Any?>) {
        // Each item goes through ThreadsCollector to flowCollector. This suspends
        // until the source flow completes.
        flow.collect(
            ThreadsCollector(
                flowCollector,
                viewModel
            )
        )
    }
}
