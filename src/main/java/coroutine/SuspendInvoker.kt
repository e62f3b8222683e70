package coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] inside the scope and returns its result; the scope itself is not used.
 */
suspend fun CoroutineScope.invokeBlock(block: suspend () -> Any?): Any? =
    block()
