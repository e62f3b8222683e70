/*
 * Waits half a second, then passes the argument to the action.
 */
package coroutine

import kotlinx.coroutines.delay

suspend fun delayedInvoke(action: (Any?) -> Unit, argument: Any?) {
    delay(500L)
    action(argument)
}
