/*
 * Runs a suspending block with the given scope as its receiver.
 */
package app.favourites

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.launchBlock(block: suspend CoroutineScope.() -> Unit) {
    block(this)
}
