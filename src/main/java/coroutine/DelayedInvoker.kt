package coroutine

import coroutine.start.CoroutineLauncher

/**
 * Calls action with argument after a fixed 500 ms delay.
 */
suspend fun delayedInvoke(action: (Any?) -> Unit, argument: Any?) {
    CoroutineLauncher.delayMillis(500L)
    action(argument)
}
