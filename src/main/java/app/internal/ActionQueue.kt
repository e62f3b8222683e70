package app.internal

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Runs the favourite toggles of a view model one after another. */
class ActionQueue {
    private val target = Mutex()

    /**
     * Blocks run one at a time under the Mutex. It is not reentrant, so calling runSuspend from
     * inside block on the same instance suspends forever.
     */
    suspend fun runSuspend(block: suspend () -> Any?): Any? {
        return target.withLock {
            block()
        }
    }
}
