package app.agenda.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/** Collects [flow] and forwards values to [action] on Dispatchers.Main.immediate. */
class DispatchedForwarder(
    private val flow: Flow<Any?>,
    private val action: suspend (Any?) -> Unit
) {
    /**
     * Main.immediate runs the action without re-dispatching when the caller is already on the main
     * thread.
     */
    suspend fun run() {
        withContext(Dispatchers.Main.immediate) { FlowForwarder(flow, action).run() }
    }
}
