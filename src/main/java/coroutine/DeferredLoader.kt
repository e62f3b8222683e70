package coroutine

import app.lambda.LambdaDispatcher
import java.util.concurrent.atomic.AtomicReference
import app.network.cache.DelegatingAdapter
import coroutine.start.CoroutineLauncher
import coroutine.start.CoroutineScope
import coroutine.start.CoroutineStart
import coroutine.start.DeferredResult

/**
 * Starts [block] lazily, waits until the adapter's slot is free to hold the new task
 * (waiting on any task already stored there), then returns the new task's result.
 */
suspend fun CoroutineScope.loadDeferred(
    adapter: DelegatingAdapter,
    block: suspend () -> Any?,
): Any? {
    @Suppress("UNCHECKED_CAST")
    val target = adapter.target as AtomicReference<DeferredResult?>

    // Started lazily, so the block does not run until this task wins the slot and is awaited.
    val deferred =
        CoroutineLauncher.startAsync(
            scope = this,
            start = CoroutineStart.LAZY,
            block = { invokeBlock(block) },
        )
    deferred.invokeOnCompletion(LambdaDispatcher(17, adapter, deferred))

    tailrec suspend fun loop(): Any? {
        // The swap succeeds only while the slot is empty; the winner awaits, which starts the
        // task.
        var existing = target.compareAndSet(null, deferred)
        if (existing) return deferred.await()

        // The slot is occupied, so wait for its holder, yield, then retry. If the slot emptied in
        // between, retry immediately.
        existing = target.get() != null
        if (existing) {
            val current = target.get()
            if (current != null) CoroutineLauncher.joinTask(current)
            CoroutineLauncher.yieldNow()
        }
        return loop()
    }

    return loop()
}
