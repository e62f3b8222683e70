package app.agenda.flow

import kotlinx.coroutines.flow.Flow

/** Collects [flow] and forwards each value to [action]. */
class FlowForwarder(
    private val flow: Flow<Any?>,
    private val action: suspend (Any?) -> Unit
) {
    /**
     * Suspends until the flow completes; each action finishes before the next value is collected.
     */
    suspend fun run() {
        flow.collect { value -> action(value) }
    }
}
