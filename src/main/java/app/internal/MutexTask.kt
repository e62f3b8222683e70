package app.internal

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * ProxyTask's Mutex kind on its own: runs suspending blocks one at a time.
 */
class MutexTask {
    private val mutex = Mutex()

    /**
     * Blocks run one at a time under the Mutex. It is not reentrant, so calling runSuspend from
     * inside block on the same instance suspends forever.
     */
    suspend fun runSuspend(block: suspend () -> Any?): Any? {
        return mutex.withLock {
            block()
        }
    }
}
