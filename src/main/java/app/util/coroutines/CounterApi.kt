package app.util.coroutines

import kotlinx.coroutines.flow.Flow

/** A counter guarded by a lock (see [SuspendCounter]). */
interface CounterApi {
    suspend fun currentCount(): Int

    /** Runs [block] with the lock if it is free, else without it; the flag says which. */
    suspend fun <T> withLock(block: suspend (locked: Boolean) -> T): T

    /** Waits for the lock and runs [block] under it. */
    suspend fun <T> lockAndRun(block: suspend () -> T): T

    fun increment(value: Any?): Int

    fun getContext(): Flow<Any>
}
