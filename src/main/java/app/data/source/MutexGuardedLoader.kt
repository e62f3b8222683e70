/*
 * Runs a LoadingPipeline load under a coroutine Mutex, so loads that share the mutex never
 * overlap, and the mutex is released even when loading throws or is cancelled.
 */
package app.data.source

import app.store.Store
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex

class MutexGuardedLoader(
    private val source: AbstractSource,
    private val store: Store,
    private val mutex: Mutex,
    private val logger: Logger
) {
    suspend fun loadSafely(): LoadResult {
        mutex.lock()
        try {
            return runInterruptible { LoadingPipeline(source, store, logger).load() }
        } finally {
            mutex.unlock()
        }
    }
}
