/*
 * A suspend function object that waits in awaitAvailable only when its source already reports
 * available.
 */
package app.auth

import app.agenda.ui.Awaitable
import kotlinx.coroutines.CoroutineScope

internal class AvailableCollector(
    private val source: Awaitable,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (source.isAvailable()) {
            source.awaitAvailable()
        }
    }
}
