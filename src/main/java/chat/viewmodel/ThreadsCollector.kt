package chat.viewmodel

import android.util.Log
import app.chat.model.ThreadDomainModel
import app.chat.state.OnThreadItemClicked
import app.ui2.fromRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each threads result to the list's models (a click sends OnThreadItemClicked to the view
 * model) and emits them to [collector]; moved out of app/flow/SuspendStateMachine.kt (its mode 2).
 */
class ThreadsCollector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: ChatViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val threads = (value as Result<List<ThreadDomainModel>>).getOrElse { error ->
            Log.d("Test_Messages", "getMessages: $error")
            // A failed result is logged and nothing is emitted, so downstream keeps its
            // previous list.
            return
        }
        collector.emit(
            threads.map { data ->
                data.fromRecord { viewModel.setEvent(OnThreadItemClicked(it.id)) }
            }
        )
    }
}
