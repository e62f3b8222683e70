/*
 * Implements CounterApi with a counter, a Mutex and a flow adapter returned by getContext.
 * withLock tries the lock without waiting, while lockAndRun suspends until the lock is free. Both
 * release the lock in finally, so a block that throws does not leave it held.
 */
package app.util.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex

class SuspendCounter(whatever: String) : CounterApi
{
	private val lock = Mutex()

	private val counter = CounterHolder()

	private val context = SharedFlowAdapter(FlowSource())

	override suspend fun currentCount(): Int
	{
		return counter.count.get()
	}

	// Runs the block whether or not the lock was free; unlocks only if it was taken here.
	override suspend fun <T> withLock(block: suspend (locked: Boolean) -> T): T
	{
		val locked = lock.tryLock()
		return try
		{
			block(locked)
		}
		finally
		{
			if (locked)
				lock.unlock()
		}
	}

	// Mutex is not reentrant, so calling this from a block that already holds the lock suspends
	// forever.
	override suspend fun <T> lockAndRun(block: suspend () -> T): T
	{
		lock.lock()
		return try
		{
			block()
		}
		finally
		{
			lock.unlock()
		}
	}

	// Returns the count after it has been incremented.
	override fun increment(value: Any?): Int
	{
		return counter.count.incrementAndGet()
	}

	override fun getContext(): Flow<Any>
	{
		return context
	}
}
