package app.agenda.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/** Collects [flow] while the lifecycle is STARTED, dispatching to Main. */
class LifecycleCollector(
    private val lifecycle: Lifecycle,
    private val flow: Flow<Any?>,
    private val action: suspend (Any?) -> Unit
) {
    /**
     * Suspends until the lifecycle is destroyed.
     */
    suspend fun run() {
        val forwarder = DispatchedForwarder(flow, action)
        // Collection is cancelled below STARTED and restarts from the beginning of the flow on
        // each return.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { forwarder.run() }
    }
}
