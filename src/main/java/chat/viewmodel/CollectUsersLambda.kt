package chat.viewmodel

import app.flow.SuspendStateMachine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectUsersLambda(
    private val flow: Flow<Any?>,
    private val viewModel: ChatViewModel
) {
    suspend fun collectUsers(flowCollector: FlowCollector<Any?>) {
        // Each item goes through SuspendStateMachine in mode 2 to flowCollector. This suspends
        // until the source flow completes.
        flow.collect(
            SuspendStateMachine(
                2,
                flowCollector,
                viewModel
            )
        )
    }
}
